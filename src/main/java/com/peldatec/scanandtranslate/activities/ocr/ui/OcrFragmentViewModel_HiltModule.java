/*
 * Adds OcrFragmentViewModel_AssistedFactory to a multibound map under OcrFragmentViewModel's fully
 * qualified class name, so a lookup by that exact string returns this factory.
 */
package com.peldatec.scanandtranslate.activities.ocr.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface OcrFragmentViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey(value = "com.peldatec.scanandtranslate.activities.ocr.ui.OcrFragmentViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      OcrFragmentViewModel_AssistedFactory factory);
}
