/*
 * Dagger factory that builds an OfflineTranslationsAdapter from three providers. create wraps the
 * providers in a factory, and each get pulls a value from every provider and hands them, in
 * constructor order, to newInstance. Because the adapter constructor immediately reads the offline
 * language list, each get also produces an adapter already filled with rows.
 */
package com.peldatec.scanandtranslate.adapters;

import android.content.Context;

import com.peldatec.scanandtranslate.alertutils.CustomAlertUtils;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineTranslationsAdapter_Factory implements Factory<OfflineTranslationsAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<AllLanguagesList> allLanguagesListProvider;

  private final Provider<CustomAlertUtils> customAlertUtilsProvider;

  public OfflineTranslationsAdapter_Factory(Provider<Context> contextProvider,
      Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider) {
    this.contextProvider = contextProvider;
    this.allLanguagesListProvider = allLanguagesListProvider;
    this.customAlertUtilsProvider = customAlertUtilsProvider;
  }

  @Override
  public OfflineTranslationsAdapter get() {
    // Providers are resolved per call, so two get calls build two separate adapters, each with its
    // own list.
    return newInstance(contextProvider.get(), allLanguagesListProvider.get(), customAlertUtilsProvider.get());
  }

  public static OfflineTranslationsAdapter_Factory create(Provider<Context> contextProvider,
      Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<CustomAlertUtils> customAlertUtilsProvider) {
    return new OfflineTranslationsAdapter_Factory(contextProvider, allLanguagesListProvider, customAlertUtilsProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies, bypassing the providers.
   */
  public static OfflineTranslationsAdapter newInstance(Context context,
      AllLanguagesList allLanguagesList, CustomAlertUtils customAlertUtils) {
    return new OfflineTranslationsAdapter(context, allLanguagesList, customAlertUtils);
  }
}
