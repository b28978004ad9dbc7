/*
 * Builds LanguagesViewModel instances on demand for Hilt's ViewModel support, holding Providers
 * for the language list and billing repository rather than the objects themselves.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.languages;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peldatec.scanandtranslate.billing.BillingRepository;
import com.peldatec.scanandtranslate.structures.AllLanguagesList;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LanguagesViewModel_AssistedFactory implements ViewModelAssistedFactory<LanguagesViewModel> {
  private final Provider<AllLanguagesList> allLanguagesList;

  private final Provider<BillingRepository> billingRepository;

  @Inject
  LanguagesViewModel_AssistedFactory(Provider<AllLanguagesList> allLanguagesList,
      Provider<BillingRepository> billingRepository) {
    this.allLanguagesList = allLanguagesList;
    this.billingRepository = billingRepository;
  }

  @Override
  public LanguagesViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used; each call resolves both Providers afresh, so the ViewModel
    // gets whatever instances their scopes yield at creation time.
    return new LanguagesViewModel(allLanguagesList.get(), billingRepository.get());
  }
}
