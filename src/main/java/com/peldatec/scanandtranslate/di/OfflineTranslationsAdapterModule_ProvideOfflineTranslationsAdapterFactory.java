/*
 * Creates an OfflineTranslationsAdapter from a Context, an AllLanguagesList and a
 * CustomAlertUtils. The providers are stored at construction and resolved only inside get(), so
 * building the factory does not touch those dependencies. The static
 * provideOfflineTranslationsAdapter makes the actual call into OfflineTranslationsAdapterModule's
 * INSTANCE and turns a null return into a NullPointerException with the message shown.
 */
package com.peldatec.scanandtranslate.di;

import android.content.Context;

import com.peldatec.scanandtranslate.adapters.OfflineTranslationsAdapter;
import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflineTranslationsAdapterModule_ProvideOfflineTranslationsAdapterFactory implements Factory<OfflineTranslationsAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<AllLanguagesList> allLanguagesListProvider;

  private final Provider<CustomAlertUtils> customAlertUtilsProvider;

  public OfflineTranslationsAdapterModule_ProvideOfflineTranslationsAdapterFactory(
      Provider<Context> contextProvider, Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider) {
    this.contextProvider = contextProvider;
    this.allLanguagesListProvider = allLanguagesListProvider;
    this.customAlertUtilsProvider = customAlertUtilsProvider;
  }

  @Override
  public OfflineTranslationsAdapter get() {
    // Each call resolves all three providers in argument order, Context first, then passes them
    // on. No adapter is remembered between calls.
    return provideOfflineTranslationsAdapter(contextProvider.get(), allLanguagesListProvider.get(), customAlertUtilsProvider.get());
  }

  public static OfflineTranslationsAdapterModule_ProvideOfflineTranslationsAdapterFactory create(
      Provider<Context> contextProvider, Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider) {
    return new OfflineTranslationsAdapterModule_ProvideOfflineTranslationsAdapterFactory(contextProvider, allLanguagesListProvider, customAlertUtilsProvider);
  }

  /**
   * Can be called without a factory instance when the three dependencies are already at hand, and
   * applies the same null check as get().
   */
  public static OfflineTranslationsAdapter provideOfflineTranslationsAdapter(Context context,
      AllLanguagesList allLanguagesList, CustomAlertUtils customAlertUtils) {
    return Preconditions.checkNotNull(OfflineTranslationsAdapterModule.INSTANCE.provideOfflineTranslationsAdapter(context, allLanguagesList, customAlertUtils),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
