/*
 * Builds an AdsRepository from seven dependencies, each supplied through its own javax.inject
 * Provider. The constructor and the static create method only store the providers. Each get() call
 * asks every provider for a value in the constructor's argument order and passes the results to
 * newInstance, which calls the AdsRepository constructor. The factory keeps no built object, so
 * any sharing of instances depends only on what the providers return.
 */
package com.peldatec.scanandtranslate.ads;

import android.content.Context;

import com.peldatec.scanandtranslate.ads.cache.AdsSharedPreferences;
import com.peldatec.scanandtranslate.ads.gdpr.GdprAlert;
import com.peldatec.scanandtranslate.ads.zonetype.AdsZoneTypeRepository;
import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.network.NetworkConnexionManager;
import com.peldatec.scanandtranslate.utils.EventUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsRepository_Factory implements Factory<AdsRepository> {
  /**
   * Its value becomes the first AdsRepository constructor argument; nothing here checks what kind
   * of Context the provider returns.
   */
  private final Provider<Context> activityContextProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<AdsZoneTypeRepository> adsZoneTypeRepositoryProvider;

  private final Provider<AdsSharedPreferences> adsSharedPreferencesProvider;

  private final Provider<GdprAlert> gdprAlertProvider;

  private final Provider<EventUtils> eventUtilsProvider;

  private final Provider<NetworkConnexionManager> networkConnexionManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public AdsRepository_Factory(Provider<Context> activityContextProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsZoneTypeRepository> adsZoneTypeRepositoryProvider,
      Provider<AdsSharedPreferences> adsSharedPreferencesProvider,
      Provider<GdprAlert> gdprAlertProvider, Provider<EventUtils> eventUtilsProvider,
      Provider<NetworkConnexionManager> networkConnexionManagerProvider) {
    this.activityContextProvider = activityContextProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.adsZoneTypeRepositoryProvider = adsZoneTypeRepositoryProvider;
    this.adsSharedPreferencesProvider = adsSharedPreferencesProvider;
    this.gdprAlertProvider = gdprAlertProvider;
    this.eventUtilsProvider = eventUtilsProvider;
    this.networkConnexionManagerProvider = networkConnexionManagerProvider;
  }

  @Override
  public AdsRepository get() {
    // Calls each provider exactly once per get(), in argument order, and returns a new
    // AdsRepository every time; any provider that throws stops the build before the constructor
    // runs.
    return newInstance(activityContextProvider.get(), billingRepositoryProvider.get(), adsZoneTypeRepositoryProvider.get(), adsSharedPreferencesProvider.get(), gdprAlertProvider.get(), eventUtilsProvider.get(), networkConnexionManagerProvider.get());
  }

  /**
   * Static counterpart to the constructor; it does the same thing and returns a new factory on
   * each call.
   */
  public static AdsRepository_Factory create(Provider<Context> activityContextProvider,
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<AdsZoneTypeRepository> adsZoneTypeRepositoryProvider,
      Provider<AdsSharedPreferences> adsSharedPreferencesProvider,
      Provider<GdprAlert> gdprAlertProvider, Provider<EventUtils> eventUtilsProvider,
      Provider<NetworkConnexionManager> networkConnexionManagerProvider) {
    return new AdsRepository_Factory(activityContextProvider, billingRepositoryProvider, adsZoneTypeRepositoryProvider, adsSharedPreferencesProvider, gdprAlertProvider, eventUtilsProvider, networkConnexionManagerProvider);
  }

  /**
   * Lets callers that already hold the seven dependencies build an AdsRepository directly, without
   * going through providers.
   */
  public static AdsRepository newInstance(Context activityContext,
      BillingRepository billingRepository, AdsZoneTypeRepository adsZoneTypeRepository,
      AdsSharedPreferences adsSharedPreferences, GdprAlert gdprAlert, EventUtils eventUtils,
      NetworkConnexionManager networkConnexionManager) {
    // Arguments keep the provider field order, which must match the AdsRepository constructor
    // signature.
    return new AdsRepository(activityContext, billingRepository, adsZoneTypeRepository, adsSharedPreferences, gdprAlert, eventUtils, networkConnexionManager);
  }
}
