/*
 * Dagger factory that builds a LastUsedCache from a Context. Each get call takes a Context from
 * the injected provider and builds a new instance. create wraps a provider in a factory, and
 * newInstance lets callers construct the cache directly without any provider.
 */
package com.peldatec.scanandtranslate.lastused;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastUsedCache_Factory implements Factory<LastUsedCache> {
  private final Provider<Context> contextProvider;

  public LastUsedCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LastUsedCache get() {
    return newInstance(contextProvider.get());
  }

  public static LastUsedCache_Factory create(Provider<Context> contextProvider) {
    return new LastUsedCache_Factory(contextProvider);
  }

  public static LastUsedCache newInstance(Context context) {
    return new LastUsedCache(context);
  }
}
