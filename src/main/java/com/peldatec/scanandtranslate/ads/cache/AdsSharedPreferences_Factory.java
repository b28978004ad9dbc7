/*
 * Supplies AdsSharedPreferences objects by taking a Context from a Provider on every get() call
 * and passing it to the AdsSharedPreferences constructor through newInstance.
 */
package com.peldatec.scanandtranslate.ads.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsSharedPreferences_Factory implements Factory<AdsSharedPreferences> {
  private final Provider<Context> contextProvider;

  public AdsSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AdsSharedPreferences get() {
    // Calls the provider once per get() and returns a new AdsSharedPreferences each time.
    return newInstance(contextProvider.get());
  }

  public static AdsSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new AdsSharedPreferences_Factory(contextProvider);
  }

  public static AdsSharedPreferences newInstance(Context context) {
    return new AdsSharedPreferences(context);
  }
}
