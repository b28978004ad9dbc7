/*
 * Creates TranslateViewModel instances for Hilt's ViewModel support, keeping Providers for the
 * translate repository, text-to-speech helper, language list and event utilities until a ViewModel
 * is requested.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.translate;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peldatec.scanandtranslate.structures.AllLanguagesList;
import com.peldatec.scanandtranslate.utils.EventUtils;
import com.peldatec.scanandtranslate.utils.TextToSpeechHelper;
import com.peldatec.scanandtranslate.utils.translate.TranslateRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TranslateViewModel_AssistedFactory implements ViewModelAssistedFactory<TranslateViewModel> {
  private final Provider<TranslateRepository> translateRepository;

  private final Provider<TextToSpeechHelper> textToSpeechHelper;

  private final Provider<AllLanguagesList> allLanguagesList;

  private final Provider<EventUtils> eventUtils;

  @Inject
  TranslateViewModel_AssistedFactory(Provider<TranslateRepository> translateRepository,
      Provider<TextToSpeechHelper> textToSpeechHelper,
      Provider<AllLanguagesList> allLanguagesList, Provider<EventUtils> eventUtils) {
    this.translateRepository = translateRepository;
    this.textToSpeechHelper = textToSpeechHelper;
    this.allLanguagesList = allLanguagesList;
    this.eventUtils = eventUtils;
  }

  @Override
  public TranslateViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not passed on. Each call resolves all four Providers in argument
    // order, so the constructor receives whatever instances their scopes yield at that moment; a
    // Provider that throws ends the call without a ViewModel.
    return new TranslateViewModel(translateRepository.get(), textToSpeechHelper.get(), allLanguagesList.get(), eventUtils.get());
  }
}
