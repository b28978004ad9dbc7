/*
 * Dagger Factory for TranslateViewModel_AssistedFactory that forwards four Providers untouched, so
 * none of the translate repository, text-to-speech helper, language list or event utilities is
 * resolved when the assisted factory is built. create wraps the Providers in a Factory, get
 * delegates to the static newInstance, and newInstance constructs a new assisted factory on each
 * call.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.translate;

import com.peldatec.scanandtranslate.structures.AllLanguagesList;
import com.peldatec.scanandtranslate.utils.EventUtils;
import com.peldatec.scanandtranslate.utils.TextToSpeechHelper;
import com.peldatec.scanandtranslate.utils.translate.TranslateRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TranslateViewModel_AssistedFactory_Factory implements Factory<TranslateViewModel_AssistedFactory> {
  private final Provider<TranslateRepository> translateRepositoryProvider;

  private final Provider<TextToSpeechHelper> textToSpeechHelperProvider;

  private final Provider<AllLanguagesList> allLanguagesListProvider;

  private final Provider<EventUtils> eventUtilsProvider;

  public TranslateViewModel_AssistedFactory_Factory(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<TextToSpeechHelper> textToSpeechHelperProvider,
      Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<EventUtils> eventUtilsProvider) {
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.textToSpeechHelperProvider = textToSpeechHelperProvider;
    this.allLanguagesListProvider = allLanguagesListProvider;
    this.eventUtilsProvider = eventUtilsProvider;
  }

  @Override
  public TranslateViewModel_AssistedFactory get() {
    // Passes the Provider objects, not their values; resolution waits until
    // TranslateViewModel_AssistedFactory.create builds a ViewModel.
    return newInstance(translateRepositoryProvider, textToSpeechHelperProvider, allLanguagesListProvider, eventUtilsProvider);
  }

  public static TranslateViewModel_AssistedFactory_Factory create(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<TextToSpeechHelper> textToSpeechHelperProvider,
      Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<EventUtils> eventUtilsProvider) {
    return new TranslateViewModel_AssistedFactory_Factory(translateRepositoryProvider, textToSpeechHelperProvider, allLanguagesListProvider, eventUtilsProvider);
  }

  /**
   * Argument order must match the assisted factory's constructor: repository, text-to-speech
   * helper, language list, then event utilities; the four types all differ, so a swap fails to
   * compile rather than passing silently.
   */
  public static TranslateViewModel_AssistedFactory newInstance(
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<TextToSpeechHelper> textToSpeechHelperProvider,
      Provider<AllLanguagesList> allLanguagesListProvider,
      Provider<EventUtils> eventUtilsProvider) {
    return new TranslateViewModel_AssistedFactory(translateRepositoryProvider, textToSpeechHelperProvider, allLanguagesListProvider, eventUtilsProvider);
  }
}
