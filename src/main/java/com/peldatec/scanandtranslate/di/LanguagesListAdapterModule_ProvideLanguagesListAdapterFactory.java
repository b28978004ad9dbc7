/*
 * Assembles a NewLanguagesListAdapter from a Context, an AllLanguagesList, a CustomAlertUtils and
 * a BillingRepository. The constructor only stores the four providers, and nothing is resolved
 * until get(). get() pulls each dependency in declaration order and passes them to the static
 * provideLanguagesListAdapter. That method delegates to LanguagesListAdapterModule's INSTANCE and
 * throws a NullPointerException carrying the message below if the module yields null.
 */
package com.peldatec.scanandtranslate.di;

import android.content.Context;

import com.peldatec.scanandtranslate.adapters.NewLanguagesListAdapter;
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguagesListAdapterModule_ProvideLanguagesListAdapterFactory implements Factory<NewLanguagesListAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<AllLanguagesList> allLanguagesListProvider;

  private final Provider<CustomAlertUtils> alertUtilsProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  /**
   * The provider order here must match create() and get(). The four types are distinct, so a
   * mismatch fails to compile rather than silently swapping arguments.
   */
  public LanguagesListAdapterModule_ProvideLanguagesListAdapterFactory(
      Provider<Context> contextProvider, Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<CustomAlertUtils> alertUtilsProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.allLanguagesListProvider = allLanguagesListProvider;
    this.alertUtilsProvider = alertUtilsProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
  }

  @Override
  public NewLanguagesListAdapter get() {
    // Arguments are evaluated left to right, so the Context provider is asked first and the
    // billing repository last. A provider that throws stops the remaining ones from being called.
    return provideLanguagesListAdapter(contextProvider.get(), allLanguagesListProvider.get(), alertUtilsProvider.get(), billingRepositoryProvider.get());
  }

  public static LanguagesListAdapterModule_ProvideLanguagesListAdapterFactory create(
      Provider<Context> contextProvider, Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<CustomAlertUtils> alertUtilsProvider,
      Provider<BillingRepository> billingRepositoryProvider) {
    return new LanguagesListAdapterModule_ProvideLanguagesListAdapterFactory(contextProvider, allLanguagesListProvider, alertUtilsProvider, billingRepositoryProvider);
  }

  public static NewLanguagesListAdapter provideLanguagesListAdapter(Context context,
      AllLanguagesList allLanguagesList, CustomAlertUtils alertUtils,
      BillingRepository billingRepo) {
    return Preconditions.checkNotNull(LanguagesListAdapterModule.INSTANCE.provideLanguagesListAdapter(context, allLanguagesList, alertUtils, billingRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
