/*
 * Dagger factory that builds AdsZoneTypeRepository instances from four providers. create wraps the
 * providers in a factory. get() asks each provider for a value in a fixed order: CCPA handler,
 * preferences, event utils, then context. It passes those values straight to the repository
 * constructor. newInstance skips the providers and takes ready-made dependencies, for callers that
 * already hold them. The factory keeps no instance of its own, so each get() call constructs a new
 * repository. Whether the dependencies are shared depends only on what the providers return.
 */
package com.peldatec.scanandtranslate.ads.zonetype;

import android.content.Context;

import com.peldatec.scanandtranslate.ads.cache.AdsSharedPreferences;
import com.peldatec.scanandtranslate.ads.zonetype.backend.CcpaRequestHandler;
import com.peldatec.scanandtranslate.utils.EventUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsZoneTypeRepository_Factory implements Factory<AdsZoneTypeRepository> {
  private final Provider<CcpaRequestHandler> ccpaRequestHandlerProvider;

  private final Provider<AdsSharedPreferences> adsSharedPreferencesProvider;

  private final Provider<EventUtils> eventUtilsProvider;

  private final Provider<Context> contextProvider;

  public AdsZoneTypeRepository_Factory(
      Provider<CcpaRequestHandler> ccpaRequestHandlerProvider,
      Provider<AdsSharedPreferences> adsSharedPreferencesProvider,
      Provider<EventUtils> eventUtilsProvider,
      Provider<Context> contextProvider) {
    this.ccpaRequestHandlerProvider = ccpaRequestHandlerProvider;
    this.adsSharedPreferencesProvider = adsSharedPreferencesProvider;
    this.eventUtilsProvider = eventUtilsProvider;
    this.contextProvider = contextProvider;
  }

  public static AdsZoneTypeRepository_Factory create(
      Provider<CcpaRequestHandler> ccpaRequestHandlerProvider,
      Provider<AdsSharedPreferences> adsSharedPreferencesProvider,
      Provider<EventUtils> eventUtilsProvider,
      Provider<Context> contextProvider) {
    return new AdsZoneTypeRepository_Factory(
        ccpaRequestHandlerProvider,
        adsSharedPreferencesProvider,
        eventUtilsProvider,
        contextProvider);
  }

  public static AdsZoneTypeRepository newInstance(
      CcpaRequestHandler ccpaRequestHandler,
      AdsSharedPreferences adsSharedPreferences,
      EventUtils eventUtils,
      Context context) {
    return new AdsZoneTypeRepository(
        ccpaRequestHandler,
        adsSharedPreferences,
        eventUtils,
        context);
  }

  /**
   * Nothing is cached here, so two calls give two distinct repositories.
   */
  @Override
  public AdsZoneTypeRepository get() {
    return newInstance(
        ccpaRequestHandlerProvider.get(),
        adsSharedPreferencesProvider.get(),
        eventUtilsProvider.get(),
        contextProvider.get());
  }
}
