/*
 * Dagger factory that builds AllLanguagesList from a DatabaseUtils and a LastUsedCache, each taken
 * from its own provider. create wraps the two providers, and newInstance constructs the list
 * directly from ready objects in the same argument order.
 */
package com.peldatec.scanandtranslate.structures;

import com.peldatec.languageslist.database.DatabaseUtils;
import com.peldatec.scanandtranslate.lastused.LastUsedCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllLanguagesList_Factory implements Factory<AllLanguagesList> {
  private final Provider<DatabaseUtils> databaseUtilsProvider;

  private final Provider<LastUsedCache> lastUsedCacheProvider;

  public AllLanguagesList_Factory(Provider<DatabaseUtils> databaseUtilsProvider,
      Provider<LastUsedCache> lastUsedCacheProvider) {
    this.databaseUtilsProvider = databaseUtilsProvider;
    this.lastUsedCacheProvider = lastUsedCacheProvider;
  }

  @Override
  public AllLanguagesList get() {
    // Both providers are queried on every get, so each call yields a new AllLanguagesList.
    return newInstance(databaseUtilsProvider.get(), lastUsedCacheProvider.get());
  }

  public static AllLanguagesList_Factory create(Provider<DatabaseUtils> databaseUtilsProvider,
      Provider<LastUsedCache> lastUsedCacheProvider) {
    return new AllLanguagesList_Factory(databaseUtilsProvider, lastUsedCacheProvider);
  }

  public static AllLanguagesList newInstance(DatabaseUtils databaseUtils,
      LastUsedCache lastUsedCache) {
    return new AllLanguagesList(databaseUtils, lastUsedCache);
  }
}
