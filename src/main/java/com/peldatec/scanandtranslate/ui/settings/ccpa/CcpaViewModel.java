/*
 * Holds the CCPA screen's state and actions: the body text as an observable field for data
 * binding, an ad-free flag computed once, and the consent switch backed by AdsRepository. Toggling
 * the switch saves the consent and then logs the change.
 */
package com.peldatec.scanandtranslate.ui.settings.ccpa;

import android.text.Spanned;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import app.analytics.AnalyticsLogger;
import app.help.HelpContentProvider;

import com.peldatec.scanandtranslate.data.ads.AdsRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CcpaViewModel extends ViewModel {

    private final AdsRepository adsRepository;
    private final AnalyticsLogger appCenterEventUtils;
    private final HelpContentProvider stringResourceProvider;

    private final Lazy<Boolean> adFree;
    private final ObservableField<Spanned> message;

    public CcpaViewModel(AdsRepository adsRepository, AnalyticsLogger appCenterEventUtils, HelpContentProvider stringResourceProvider) {
        Intrinsics.checkNotNullParameter(adsRepository, "adsRepository");
        Intrinsics.checkNotNullParameter(appCenterEventUtils, "appCenterEventUtils");
        Intrinsics.checkNotNullParameter(stringResourceProvider, "stringResourceProvider");

        this.adsRepository = adsRepository;
        this.appCenterEventUtils = appCenterEventUtils;
        this.stringResourceProvider = stringResourceProvider;

        // Computed on the first isAdFree() call and kept for this ViewModel's life, so a later
        // change in canShowAds() is not seen; it is true when ads cannot be shown.
        this.adFree =
            LazyKt.lazy(() -> !adsRepository.canShowAds());
        this.message = new ObservableField<>();
    }

    public final ObservableField<Spanned> getMessage() {
        return message;
    }


    public final boolean isAdFree() {
        return this.adFree.getValue();
    }

    /** The stored CCPA choice, which the switch shows. */
    public final boolean isSwitchChecked() {
        return this.adsRepository.hasCcpaConsent();
    }

    /**
     * Persists the choice before logging it: turning the switch on calls saveConsent(true) and
     * then logChangePds(true).
     */
    public final void setAdsPersonalization(boolean value) {
        this.adsRepository.saveConsent(value);
        this.appCenterEventUtils.logChangePds(value);
    }

    public final void trackPageView() {
        this.appCenterEventUtils.logViewPds();
    }

    /**
     * Replaces the field's value, which notifies bound views; the fragment calls this from
     * onCreate.
     */
    public final void loadMessage() {
        this.message.set(this.stringResourceProvider.getCcpaBody());
    }
}
