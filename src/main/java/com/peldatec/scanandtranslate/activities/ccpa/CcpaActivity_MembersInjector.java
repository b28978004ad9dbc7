package com.peldatec.scanandtranslate.activities.ccpa;

import com.peldatec.scanandtranslate.analytics.AdsAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills CcpaActivity's adsAnalytics field. The provider is asked only when injectMembers runs, not
 * when this injector is built.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CcpaActivity_MembersInjector implements MembersInjector<CcpaActivity> {
  private final Provider<AdsAnalytics> adsAnalyticsProvider;

  public CcpaActivity_MembersInjector(Provider<AdsAnalytics> adsAnalyticsProvider) {
    this.adsAnalyticsProvider = adsAnalyticsProvider;
  }

  public static MembersInjector<CcpaActivity> create(Provider<AdsAnalytics> adsAnalyticsProvider) {
    return new CcpaActivity_MembersInjector(adsAnalyticsProvider);
  }

  @Override
  public void injectMembers(CcpaActivity instance) {
    injectAdsAnalytics(instance, adsAnalyticsProvider.get());
  }

  // Assigns the field directly, so adsAnalytics in CcpaActivity must stay non-private and in this
  // package's reach.
  public static void injectAdsAnalytics(CcpaActivity instance, AdsAnalytics adsAnalytics) {
    instance.adsAnalytics = adsAnalytics;
  }
}
