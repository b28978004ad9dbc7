/*
 * Dagger factory for CustomAlertUtils. get() reads a context and then a lifecycle from their
 * providers and builds a new CustomAlertUtils on every call. newInstance takes both values
 * directly.
 */
package com.peldatec.scanandtranslate.alertutils;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomAlertUtils_Factory implements Factory<CustomAlertUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  public CustomAlertUtils_Factory(Provider<Context> contextProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.contextProvider = contextProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  public static CustomAlertUtils_Factory create(Provider<Context> contextProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new CustomAlertUtils_Factory(contextProvider, lifecycleProvider);
  }

  public static CustomAlertUtils newInstance(Context context, Lifecycle lifecycle) {
    return new CustomAlertUtils(context, lifecycle);
  }

  @Override
  public CustomAlertUtils get() {
    return newInstance(contextProvider.get(), lifecycleProvider.get());
  }
}
