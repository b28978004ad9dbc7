/*
 * Adds TranslateActivityViewModel_AssistedFactory to a multibound map under
 * TranslateActivityViewModel's fully qualified class name, so a lookup by that exact string
 * returns this factory.
 */
package com.peldatec.scanandtranslate.activities.translate;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TranslateActivityViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey(value = "com.peldatec.scanandtranslate.activities.translate.TranslateActivityViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      TranslateActivityViewModel_AssistedFactory factory);
}
