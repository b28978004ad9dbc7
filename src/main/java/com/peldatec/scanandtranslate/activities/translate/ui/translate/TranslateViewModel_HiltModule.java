/*
 * Registers TranslateViewModel_AssistedFactory in a Dagger map of ViewModel factories keyed by
 * class name.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.translate;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TranslateViewModel_HiltModule {
  /**
   * Lookup by class name finds nothing if this key differs from the ViewModel's real class name.
   */
  @Binds
  @IntoMap
  @StringKey("com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(TranslateViewModel_AssistedFactory factory);
}
