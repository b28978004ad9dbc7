/*
 * Tells Hilt how to build the Lingvanex translation handler from the API client, the response
 * handler and the application context.
 */
package com.peldatec.scanandtranslate.utils.language.di

import android.content.Context

import com.peldatec.scanandtranslate.network.ResponseHandler
import com.peldatec.scanandtranslate.utils.language.translate.lingvanex.LingvanexApi
import com.peldatec.scanandtranslate.utils.language.translate.lingvanex.LingvanexTranslateHandler

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object LingvanexTranslateHandlerModule {

    /**
     * Singleton scope shares one handler instance across every injection point in its component,
     * and the handler receives the application context rather than an activity context.
     */
    @Provides
    @Singleton
    fun provideLingvanexTranslateHandler(
        lingvanexApi: LingvanexApi,
        responseHandler: ResponseHandler,
        @ApplicationContext context: Context
    ): LingvanexTranslateHandler {
        return LingvanexTranslateHandler(lingvanexApi, responseHandler, context)
    }
}
