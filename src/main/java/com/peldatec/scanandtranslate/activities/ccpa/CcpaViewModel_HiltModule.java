/*
 * Adds CcpaViewModel_AssistedFactory to a multibound map under CcpaViewModel's fully qualified
 * class name, so a lookup by that exact string returns this factory.
 */
package com.peldatec.scanandtranslate.activities.ccpa;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CcpaViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey(value = "com.peldatec.scanandtranslate.activities.ccpa.CcpaViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CcpaViewModel_AssistedFactory factory);
}
