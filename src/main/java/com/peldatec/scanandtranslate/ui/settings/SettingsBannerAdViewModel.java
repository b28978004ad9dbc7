/*
 * Holds the banner view for the settings screen in an ObservableField that data binding reads. On
 * construction it asks the AdsRepository to load a rewarded ad and subscribes to the repository's
 * ad state stream. Each state either updates or clears the field, and the subscription lasts until
 * onCleared disposes it. The view model is also registered as a lifecycle observer, so it
 * re-notifies the field on each resume.
 */
package com.peldatec.scanandtranslate.ui.settings;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleObserver;

import app.ads.banner.BannerState;

import com.peldatec.scanandtranslate.data.ads.AdsRepository;

public final class SettingsBannerAdViewModel extends ViewModel implements LifecycleObserver {
    private final AdsRepository adsRepository;
    private final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    private final ObservableField<View> adView = new ObservableField<>();

    public SettingsBannerAdViewModel(AdsRepository adsRepository) {
        this.adsRepository = adsRepository;
        adsRepository.loadRewardedAd();
        disposables.add(adsRepository.getAdStateStream()
                .subscribe(bannerState -> {
                    // An Available state that is not a spend banner publishes its view. An
                    // Available spend banner falls through and clears the field, as Idle and
                    // Hidden do. Any other state returns here and leaves the current view in
                    // place.
                    if (bannerState instanceof BannerState.Available) {
                        BannerState.Available available = (BannerState.Available) bannerState;
                        if (!available.isSpendBanner()) {
                            adView.set(available.getBannerView());
                            return;
                        }
                    } else if (!(bannerState instanceof BannerState.Idle) && !(bannerState instanceof BannerState.Hidden)) {
                        return;
                    }
                    adView.set(null);
                }));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    public final ObservableField<View> getAdView() {
        return adView;
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        adView.notifyChange();
    }
}
