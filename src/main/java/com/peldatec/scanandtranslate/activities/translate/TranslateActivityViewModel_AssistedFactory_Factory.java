/*
 * Supplies TranslateActivityViewModel_AssistedFactory instances. It stores an AllLanguagesList
 * provider and passes it, still unresolved, to each assisted factory it builds.
 */
package com.peldatec.scanandtranslate.activities.translate;

import com.peldatec.scanandtranslate.structures.AllLanguagesList;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TranslateActivityViewModel_AssistedFactory_Factory implements Factory<TranslateActivityViewModel_AssistedFactory> {
  private final Provider<AllLanguagesList> allLanguagesListProvider;

  public TranslateActivityViewModel_AssistedFactory_Factory(
      Provider<AllLanguagesList> allLanguagesListProvider) {
    this.allLanguagesListProvider = allLanguagesListProvider;
  }

  @Override
  @SuppressWarnings("CheckReturnValue")
  public TranslateActivityViewModel_AssistedFactory get() {
    // Passes the provider rather than a list, so no AllLanguagesList is obtained until the
    // assisted factory's create runs.
    return newInstance(allLanguagesListProvider);
  }

  public static TranslateActivityViewModel_AssistedFactory_Factory create(
      Provider<AllLanguagesList> allLanguagesListProvider) {
    return new TranslateActivityViewModel_AssistedFactory_Factory(allLanguagesListProvider);
  }

  // Static, so the assisted factory can be built from a provider alone, without an instance of
  // this class.
  public static TranslateActivityViewModel_AssistedFactory newInstance(
      Provider<AllLanguagesList> allLanguagesListProvider) {
    return new TranslateActivityViewModel_AssistedFactory(allLanguagesListProvider);
  }
}
