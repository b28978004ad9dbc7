/*
 * Supplies OcrFragmentViewModel_AssistedFactory instances. It stores an OcrRepository provider and
 * an AllLanguagesList provider, and hands both, still unresolved, to the assisted factory's
 * constructor.
 */
package com.peldatec.scanandtranslate.activities.ocr.ui;

import com.peldatec.scanandtranslate.structures.AllLanguagesList;
import com.peldatec.scanandtranslate.utils.ocr.OcrRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OcrFragmentViewModel_AssistedFactory_Factory implements Factory<OcrFragmentViewModel_AssistedFactory> {
  private final Provider<OcrRepository> ocrRepositoryProvider;

  private final Provider<AllLanguagesList> allLanguagesListProvider;

  public OcrFragmentViewModel_AssistedFactory_Factory(
      Provider<OcrRepository> ocrRepositoryProvider,
      Provider<AllLanguagesList> allLanguagesListProvider) {
    this.ocrRepositoryProvider = ocrRepositoryProvider;
    this.allLanguagesListProvider = allLanguagesListProvider;
  }

  @Override
  @SuppressWarnings("CheckReturnValue")
  public OcrFragmentViewModel_AssistedFactory get() {
    // Hands over the providers themselves, so neither the repository nor the language list is
    // obtained until the assisted factory's create runs.
    return newInstance(ocrRepositoryProvider, allLanguagesListProvider);
  }

  public static OcrFragmentViewModel_AssistedFactory_Factory create(
      Provider<OcrRepository> ocrRepositoryProvider,
      Provider<AllLanguagesList> allLanguagesListProvider) {
    return new OcrFragmentViewModel_AssistedFactory_Factory(ocrRepositoryProvider, allLanguagesListProvider);
  }

  // Keeps the argument order ocrRepository then allLanguagesList, matching the assisted factory's
  // constructor. The two provider types differ, so a swapped order would not compile. Static, so
  // it can be called with providers alone.
  public static OcrFragmentViewModel_AssistedFactory newInstance(
      Provider<OcrRepository> ocrRepositoryProvider,
      Provider<AllLanguagesList> allLanguagesListProvider) {
    return new OcrFragmentViewModel_AssistedFactory(ocrRepositoryProvider, allLanguagesListProvider);
  }
}
