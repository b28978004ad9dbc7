/*
 * Dagger module that creates the NewLanguagesListAdapter by passing it a Context, the shared
 * language list, alert helpers and the billing repository from the graph.
 */
package com.peldatec.scanandtranslate.di

import android.content.Context

import com.peldatec.scanandtranslate.adapters.NewLanguagesListAdapter
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils
import com.peldatec.scanandtranslate.billing.BillingRepository
import com.peldatec.scanandtranslate.structures.AllLanguagesList

import dagger.Module
import dagger.Provides

@Module
object LanguagesListAdapterModule {

    /**
     * No scope annotation, so every request builds a new adapter around whichever AllLanguagesList
     * the graph supplies for that request.
     */
    @Provides
    fun provideLanguagesListAdapter(
        context: Context,
        allLanguagesList: AllLanguagesList,
        alertUtils: CustomAlertUtils,
        billingRepository: BillingRepository
    ): NewLanguagesListAdapter {
        return NewLanguagesListAdapter(context, allLanguagesList, alertUtils, billingRepository)
    }

}
