/*
 * Supplies CcpaViewModel_AssistedFactory instances to the dependency graph. It keeps an
 * AdsRepository provider from construction and passes that provider on, still unresolved, to each
 * assisted factory it builds.
 */
package com.peldatec.scanandtranslate.activities.ccpa;

import com.peldatec.scanandtranslate.ads.AdsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CcpaViewModel_AssistedFactory_Factory implements Factory<CcpaViewModel_AssistedFactory> {
  private final Provider<AdsRepository> adsRepositoryProvider;

  public CcpaViewModel_AssistedFactory_Factory(Provider<AdsRepository> adsRepositoryProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
  }

  @Override
  @SuppressWarnings("CheckReturnValue")
  public CcpaViewModel_AssistedFactory get() {
    // Passes the provider itself rather than calling get on it, so no AdsRepository is obtained
    // until the assisted factory's create runs.
    return newInstance(adsRepositoryProvider);
  }

  public static CcpaViewModel_AssistedFactory_Factory create(
      Provider<AdsRepository> adsRepositoryProvider) {
    return new CcpaViewModel_AssistedFactory_Factory(adsRepositoryProvider);
  }

  // Static, so the assisted factory can be built from a provider alone, without an instance of
  // this class.
  public static CcpaViewModel_AssistedFactory newInstance(
      Provider<AdsRepository> adsRepositoryProvider) {
    return new CcpaViewModel_AssistedFactory(adsRepositoryProvider);
  }
}
