package com.peldatec.scanandtranslate.ui.settings;

import android.view.View;

import androidx.databinding.k_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.q;

import app.ads.banner.BannerState;

import com.peldatec.scanandtranslate.data.ads.AdsRepository;

/**
 * Exposes the banner view for the settings layout, driven by the ads repository's state stream.
 */
public final class SettingsBannerAdViewModel extends i0_2 implements q {
    private final AdsRepository adsRepository;
    private final mf.a_2 disposables = new mf.a_2();

    private final k_2<View> adView = new k_2<>();

    public SettingsBannerAdViewModel(AdsRepository adsRepository) {
        this.adsRepository = adsRepository;
        adsRepository.loadRewardedAd();
        disposables.c(adsRepository.getAdStateStream()
                .h(bannerState -> {
                    if (bannerState instanceof BannerState.Available) {
                        BannerState.Available available = (BannerState.Available) bannerState;
                        if (!available.getSpendBanner()) {
                            adView.r(available.getBannerView());
                            return;
                        }
                    } else if (!(bannerState instanceof BannerState.Idle) && !(bannerState instanceof BannerState.Hidden)) {
                        return;
                    }
                    adView.r(null);
                }));
    }

    @Override
    protected void d() {
        disposables.g();
        super.d();
    }

    public final k_2<View> getAdView() {
        return adView;
    }

    /**
     * Runs on ON_RESUME of the lifecycle this observer is registered with. SettingsFragment passes
     * it to a() in w0.
     */
    @a0_2(androidx.lifecycle.k_2.b_2.ON_RESUME)
    public final void onResume() {
        adView.m();
    }
}
