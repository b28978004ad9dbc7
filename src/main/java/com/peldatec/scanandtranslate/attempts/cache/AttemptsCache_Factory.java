/*
 * Creates AttemptsCache objects from a Context provider. Each get() resolves the Context and
 * passes it to newInstance, which calls the one-argument constructor. The factory itself never
 * stores the Context.
 */
package com.peldatec.scanandtranslate.attempts.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttemptsCache_Factory implements Factory<AttemptsCache> {
  private final Provider<Context> contextProvider;

  public AttemptsCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AttemptsCache get() {
    return newInstance(contextProvider.get());
  }

  public static AttemptsCache_Factory create(Provider<Context> contextProvider) {
    return new AttemptsCache_Factory(contextProvider);
  }

  public static AttemptsCache newInstance(Context context) {
    return new AttemptsCache(context);
  }
}
