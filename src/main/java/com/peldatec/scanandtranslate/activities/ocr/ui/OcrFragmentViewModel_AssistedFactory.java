/*
 * Builds an OcrFragmentViewModel from an OcrRepository and an AllLanguagesList. Each comes from
 * its own provider, and both providers are held from construction until create is called.
 */
package com.peldatec.scanandtranslate.activities.ocr.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peldatec.scanandtranslate.structures.AllLanguagesList;
import com.peldatec.scanandtranslate.utils.ocr.OcrRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class OcrFragmentViewModel_AssistedFactory implements ViewModelAssistedFactory<OcrFragmentViewModel> {
  private final Provider<OcrRepository> ocrRepository;

  private final Provider<AllLanguagesList> allLanguagesList;

  @Inject
  OcrFragmentViewModel_AssistedFactory(Provider<OcrRepository> ocrRepository,
      Provider<AllLanguagesList> allLanguagesList) {
    this.ocrRepository = ocrRepository;
    this.allLanguagesList = allLanguagesList;
  }

  @Override
  public OcrFragmentViewModel create(SavedStateHandle handle) {
    // Asks both providers on every create call, ocrRepository first, then allLanguagesList, so
    // each new view model gets the instances they return at that time.
    return new OcrFragmentViewModel(ocrRepository.get(), allLanguagesList.get());
  }
}
