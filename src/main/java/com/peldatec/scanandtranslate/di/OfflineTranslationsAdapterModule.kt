/*
 * Dagger module that builds an OfflineTranslationsAdapter from a Context, the language list and
 * alert helpers supplied by the graph.
 */
package com.peldatec.scanandtranslate.di

import android.content.Context

import com.peldatec.scanandtranslate.adapters.OfflineTranslationsAdapter
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils
import com.peldatec.scanandtranslate.structures.AllLanguagesList

import dagger.Module
import dagger.Provides

@Module
object OfflineTranslationsAdapterModule {

    /**
     * Unscoped, so each injection site receives its own adapter instance.
     */
    @Provides
    fun provideOfflineTranslationsAdapter(
        context: Context,
        allLanguagesList: AllLanguagesList,
        customAlertUtils: CustomAlertUtils
    ): OfflineTranslationsAdapter {
        return OfflineTranslationsAdapter(context, allLanguagesList, customAlertUtils)
    }

}
