/*
 * Supplies GdprAlert objects by taking a Context from a Provider on each get() and building a new
 * GdprAlert around it through newInstance.
 */
package com.peldatec.scanandtranslate.ads.gdpr;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprAlert_Factory implements Factory<GdprAlert> {
  private final Provider<Context> contextProvider;

  public GdprAlert_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GdprAlert get() {
    // Calls the provider again on every call, so no GdprAlert is reused here.
    return newInstance(contextProvider.get());
  }

  public static GdprAlert_Factory create(Provider<Context> contextProvider) {
    return new GdprAlert_Factory(contextProvider);
  }

  public static GdprAlert newInstance(Context context) {
    return new GdprAlert(context);
  }
}
