/*
 * Builds an AllLanguagesList from a DatabaseUtils and a LastUsedCache. get() resolves both
 * providers when it is called and routes them through the static providesAllLangList, which defers
 * to AllLanguagesListModule's INSTANCE and rejects a null result. create() only wraps the
 * constructor used to wire the factory.
 */
package com.peldatec.scanandtranslate.di;

import com.peldatec.languageslist.database.DatabaseUtils;
import com.peldatec.scanandtranslate.lastused.LastUsedCache;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllLanguagesListModule_ProvidesAllLangListFactory implements Factory<AllLanguagesList> {
  private final Provider<DatabaseUtils> databaseUtilsProvider;

  private final Provider<LastUsedCache> lastUsedCacheProvider;

  public AllLanguagesListModule_ProvidesAllLangListFactory(
      Provider<DatabaseUtils> databaseUtilsProvider,
      Provider<LastUsedCache> lastUsedCacheProvider) {
    this.databaseUtilsProvider = databaseUtilsProvider;
    this.lastUsedCacheProvider = lastUsedCacheProvider;
  }

  @Override
  public AllLanguagesList get() {
    // Both providers are resolved on every call, the database one first, and no result is kept
    // here, so each get() reaches the module method again.
    return providesAllLangList(databaseUtilsProvider.get(), lastUsedCacheProvider.get());
  }

  public static AllLanguagesListModule_ProvidesAllLangListFactory create(
      Provider<DatabaseUtils> databaseUtilsProvider,
      Provider<LastUsedCache> lastUsedCacheProvider) {
    return new AllLanguagesListModule_ProvidesAllLangListFactory(databaseUtilsProvider, lastUsedCacheProvider);
  }

  public static AllLanguagesList providesAllLangList(DatabaseUtils databaseUtils,
      LastUsedCache lastUsedCache) {
    return Preconditions.checkNotNull(AllLanguagesListModule.INSTANCE.providesAllLangList(databaseUtils, lastUsedCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
