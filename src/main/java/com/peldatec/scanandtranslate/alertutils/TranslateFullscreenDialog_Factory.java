/*
 * Dagger factory that builds a new TranslateFullscreenDialog from the provided context on each
 * get() call. newInstance takes the context directly instead of going through the provider.
 */
package com.peldatec.scanandtranslate.alertutils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslateFullscreenDialog_Factory implements Factory<TranslateFullscreenDialog> {
  private final Provider<Context> contextProvider;

  public TranslateFullscreenDialog_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static TranslateFullscreenDialog_Factory create(Provider<Context> contextProvider) {
    return new TranslateFullscreenDialog_Factory(contextProvider);
  }

  public static TranslateFullscreenDialog newInstance(Context context) {
    return new TranslateFullscreenDialog(context);
  }

  @Override
  public TranslateFullscreenDialog get() {
    return newInstance(contextProvider.get());
  }
}
