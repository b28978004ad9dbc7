/*
 * Holds the ads consent choice for the consent screen. The current value is read from
 * AdsRepository once. setConsent passes a new choice to the repository in two steps: it applies
 * the choice and then stores it.
 */
package com.peldatec.scanandtranslate.activities.ccpa;

import androidx.lifecycle.ViewModel;

import com.peldatec.scanandtranslate.ads.AdsRepository;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CcpaViewModel extends ViewModel {

    private final Lazy<Boolean> consentGiven;
    private final AdsRepository adsRepository;

    public final boolean isConsentGiven() {
        return ((Boolean) this.consentGiven.getValue()).booleanValue();
    }

    public final void setConsent(boolean enableAnalytics) {
        this.adsRepository.applyConsentChoice(enableAnalytics);
        this.adsRepository.setAdsConsent(enableAnalytics);
    }

    @Inject
    public CcpaViewModel(AdsRepository adsRepository) {
        this.adsRepository = adsRepository;
        // Read the stored consent only once, on first access
        this.consentGiven = LazyKt.lazy(() -> getRepository(this).hasAdsConsent());
    }

    /**
     * Returns the repository field, which the lazy consent lambda reads through this method.
     */
    public static final AdsRepository getRepository(CcpaViewModel model) {
        AdsRepository repository = model.adsRepository;
        return repository;
    }
}
