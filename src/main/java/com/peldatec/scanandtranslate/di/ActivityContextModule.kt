/*
 * Dagger module whose one provider hands back the Context passed to it, unchanged.
 */
package com.peldatec.scanandtranslate.di

import android.content.Context

import dagger.Module
import dagger.Provides

@Module
object ActivityContextModule {

    @Provides
    fun provideContext(context: Context): Context {
        return context
    }

}
