/*
 * Dagger factory for NetworkConnexionManager. Every get call asks the Context provider for a
 * Context and constructs a new manager from it. create builds the factory around a provider, while
 * newInstance builds a manager straight from a Context the caller already holds.
 */
package com.peldatec.scanandtranslate.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnexionManager_Factory implements Factory<NetworkConnexionManager> {
  private final Provider<Context> contextProvider;

  public NetworkConnexionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnexionManager get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkConnexionManager_Factory create(Provider<Context> contextProvider) {
    return new NetworkConnexionManager_Factory(contextProvider);
  }

  public static NetworkConnexionManager newInstance(Context context) {
    return new NetworkConnexionManager(context);
  }
}
