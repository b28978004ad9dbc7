/*
 * Creates BillingCacheClient objects from a Context provider. Each get() resolves the Context anew
 * and hands it to newInstance, which calls the one-argument constructor. create simply wraps the
 * provider in a new factory.
 */
package com.peldatec.scanandtranslate.billing.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingCacheClient_Factory implements Factory<BillingCacheClient> {
  private final Provider<Context> contextProvider;

  public BillingCacheClient_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingCacheClient get() {
    return newInstance(contextProvider.get());
  }

  public static BillingCacheClient_Factory create(Provider<Context> contextProvider) {
    return new BillingCacheClient_Factory(contextProvider);
  }

  public static BillingCacheClient newInstance(Context context) {
    return new BillingCacheClient(context);
  }
}
