/*
 * Dagger factory for AlertUtils. get() reads a context and a lifecycle from their providers, in
 * that order, and builds a new AlertUtils on every call. newInstance accepts the two values
 * directly.
 */
package com.peldatec.scanandtranslate.alertutils;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertUtils_Factory implements Factory<AlertUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public AlertUtils_Factory(Provider<Context> contextProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  public static AlertUtils_Factory create(Provider<Context> contextProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new AlertUtils_Factory(contextProvider, lifecycleProvider);
  }

  public static AlertUtils newInstance(Context context, Lifecycle lifecycle) {
    return new AlertUtils(context, lifecycle);
  }

  @Override
  public AlertUtils get() {
    return newInstance(contextProvider.get(), lifecycleProvider.get());
  }
}
