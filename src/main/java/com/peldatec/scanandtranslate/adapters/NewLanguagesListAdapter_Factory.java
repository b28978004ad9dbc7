/*
 * Dagger factory that builds a NewLanguagesListAdapter from four providers. create wraps the
 * providers in a factory. Each get call asks every provider for its value at that moment and
 * passes the four values, in constructor order, to newInstance, which calls the adapter
 * constructor directly. Whether a provider hands back a shared or a new object depends on how it
 * is bound, not on this class.
 */
package com.peldatec.scanandtranslate.adapters;

import android.content.Context;

import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewLanguagesListAdapter_Factory implements Factory<NewLanguagesListAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<AllLanguagesList> allLanguagesListProvider;

  private final Provider<CustomAlertUtils> customAlertUtilsProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  public NewLanguagesListAdapter_Factory(Provider<Context> contextProvider,
      Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.allLanguagesListProvider = allLanguagesListProvider;
    this.customAlertUtilsProvider = customAlertUtilsProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public NewLanguagesListAdapter get() {
    // Providers are resolved on each get rather than when the factory is built, so a factory made
    // early still works if the dependencies are available by the first get.
    return newInstance(contextProvider.get(), allLanguagesListProvider.get(), customAlertUtilsProvider.get(), billingRepositoryProvider.get());
  }

  public static NewLanguagesListAdapter_Factory create(Provider<Context> contextProvider,
      Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new NewLanguagesListAdapter_Factory(contextProvider, allLanguagesListProvider, customAlertUtilsProvider, billingRepositoryProvider);
  }

  /**
   * Static path for callers that already hold all four dependencies; it bypasses the providers
   * entirely.
   */
  public static NewLanguagesListAdapter newInstance(Context context,
      AllLanguagesList allLanguagesList, CustomAlertUtils customAlertUtils,
      BillingRepository billingRepository) {
    return new NewLanguagesListAdapter(context, allLanguagesList, customAlertUtils, billingRepository);
  }
}
