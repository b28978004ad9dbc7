/*
 * Dagger Factory that produces LanguagesViewModel_AssistedFactory, passing the two Providers along
 * unchanged so the language list and billing repository are not resolved until a ViewModel is
 * created. create builds this Factory from Providers, and get and newInstance build the assisted
 * factory.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.languages;

import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguagesViewModel_AssistedFactory_Factory implements Factory<LanguagesViewModel_AssistedFactory> {
  private final Provider<AllLanguagesList> allLanguagesListProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  public LanguagesViewModel_AssistedFactory_Factory(
      Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.allLanguagesListProvider = allLanguagesListProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public LanguagesViewModel_AssistedFactory get() {
    // Hands over the Provider objects themselves, not their values, so no dependency is resolved
    // here.
    return newInstance(allLanguagesListProvider, billingRepositoryProvider);
  }

  public static LanguagesViewModel_AssistedFactory_Factory create(
      Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new LanguagesViewModel_AssistedFactory_Factory(allLanguagesListProvider, billingRepositoryProvider);
  }

  /**
   * Static path for a caller that has Providers but no Factory instance; each call returns a new
   * assisted factory.
   */
  public static LanguagesViewModel_AssistedFactory newInstance(
      Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new LanguagesViewModel_AssistedFactory(allLanguagesListProvider, billingRepositoryProvider);
  }
}
