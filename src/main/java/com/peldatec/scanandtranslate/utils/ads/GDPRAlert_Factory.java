/*
 * Dagger factory that builds a GDPRAlert from the Context supplied by contextProvider; each get()
 * returns a new instance rather than a cached one.
 */
package com.peldatec.scanandtranslate.utils.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GDPRAlert_Factory implements Factory<GDPRAlert> {
  private final Provider<Context> contextProvider;

  public GDPRAlert_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GDPRAlert get() {
    return newInstance(contextProvider.get());
  }

  public static GDPRAlert_Factory create(Provider<Context> contextProvider) {
    return new GDPRAlert_Factory(contextProvider);
  }

  /**
   * Builds a GDPRAlert straight from a Context, without going through a Provider.
   */
  public static GDPRAlert newInstance(Context context) {
    return new GDPRAlert(context);
  }
}
