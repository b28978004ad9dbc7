/*
 * Builds SubscriptionBannerViewModel instances on demand, combining providers for the billing and
 * attempts repositories with a SavedStateHandle supplied for each creation.
 */
package com.peldatec.scanandtranslate.activities.banner;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.peldatec.scanandtranslate.attempts.AttemptsRepository;
import com.peldatec.scanandtranslate.billing.BillingRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SubscriptionBannerViewModel_AssistedFactory implements ViewModelAssistedFactory<SubscriptionBannerViewModel> {
  /**
   * Stored as a provider rather than a value, so the repository is requested anew in each create
   * call.
   */
  private final Provider<BillingRepository> billingRepository;

  private final Provider<AttemptsRepository> attemptsRepository;

  @Inject
  SubscriptionBannerViewModel_AssistedFactory(Provider<BillingRepository> billingRepository,
      Provider<AttemptsRepository> attemptsRepository) {
    this.billingRepository = billingRepository;
    this.attemptsRepository = attemptsRepository;
  }

  @Override
  public SubscriptionBannerViewModel create(SavedStateHandle handle) {
    // Constructor argument order is billing, attempts, then the handle.
    return new SubscriptionBannerViewModel(billingRepository.get(), attemptsRepository.get(), handle);
  }
}
