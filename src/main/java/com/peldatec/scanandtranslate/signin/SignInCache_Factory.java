/*
 * Dagger factory that produces a SignInCache from a Context. The Context provider is queried on
 * each get call, and a new cache is built each time. create wraps the provider, and newInstance
 * constructs directly.
 */
package com.peldatec.scanandtranslate.signin;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInCache_Factory implements Factory<SignInCache> {
  private final Provider<Context> contextProvider;

  public SignInCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SignInCache get() {
    return newInstance(contextProvider.get());
  }

  public static SignInCache_Factory create(Provider<Context> contextProvider) {
    return new SignInCache_Factory(contextProvider);
  }

  public static SignInCache newInstance(Context context) {
    return new SignInCache(context);
  }
}
