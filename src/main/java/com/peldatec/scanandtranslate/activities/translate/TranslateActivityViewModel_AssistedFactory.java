/*
 * Builds a TranslateActivityViewModel from an AllLanguagesList, taken from its provider, and the
 * SavedStateHandle given to create.
 */
package com.peldatec.scanandtranslate.activities.translate;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peldatec.scanandtranslate.structures.AllLanguagesList;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TranslateActivityViewModel_AssistedFactory implements ViewModelAssistedFactory<TranslateActivityViewModel> {
  private final Provider<AllLanguagesList> allLanguagesList;

  @Inject
  TranslateActivityViewModel_AssistedFactory(Provider<AllLanguagesList> allLanguagesList) {
    this.allLanguagesList = allLanguagesList;
  }

  @Override
  public TranslateActivityViewModel create(SavedStateHandle handle) {
    // The caller's SavedStateHandle goes straight to the view model's constructor. The language
    // list is fetched from the provider again on every call.
    return new TranslateActivityViewModel(allLanguagesList.get(), handle);
  }
}
