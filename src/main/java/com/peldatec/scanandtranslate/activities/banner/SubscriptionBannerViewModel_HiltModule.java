/*
 * Adds the banner ViewModel's assisted factory to a string-keyed map of ViewModel factories.
 */
package com.peldatec.scanandtranslate.activities.banner;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SubscriptionBannerViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.peldatec.scanandtranslate.activities.banner.SubscriptionBannerViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      SubscriptionBannerViewModel_AssistedFactory factory);
}
