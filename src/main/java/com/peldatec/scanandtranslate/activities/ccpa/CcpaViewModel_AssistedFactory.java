/*
 * Builds a CcpaViewModel whenever create is called. The AdsRepository comes from a provider held
 * since construction.
 */
package com.peldatec.scanandtranslate.activities.ccpa;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peldatec.scanandtranslate.ads.AdsRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CcpaViewModel_AssistedFactory implements ViewModelAssistedFactory<CcpaViewModel> {
  private final Provider<AdsRepository> adsRepository;

  @Inject
  CcpaViewModel_AssistedFactory(Provider<AdsRepository> adsRepository) {
    this.adsRepository = adsRepository;
  }

  @Override
  public CcpaViewModel create(SavedStateHandle handle) {
    // The provider is asked on each call, so every view model gets whatever AdsRepository the
    // provider returns at that moment.
    return new CcpaViewModel(adsRepository.get());
  }
}
