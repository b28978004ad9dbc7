/*
 * Dagger factory that builds an HmacEncoder from a Context taken from the injected provider; get()
 * asks the provider again on each call and returns a new HmacEncoder for that Context.
 */
package com.peldatec.scanandtranslate.billing.security;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HmacEncoder_Factory implements Factory<HmacEncoder> {
  private final Provider<Context> contextProvider;

  public HmacEncoder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static HmacEncoder_Factory create(Provider<Context> contextProvider) {
    return new HmacEncoder_Factory(contextProvider);
  }

  public static HmacEncoder newInstance(Context context) {
    return new HmacEncoder(context);
  }

  @Override
  public HmacEncoder get() {
    return newInstance(contextProvider.get());
  }
}
