package com.peldatec.scanandtranslate.ui;

import ag.b_2;

import android.view.View;

import androidx.databinding.k_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.q;

import app.ads.banner.BannerState;
import app.analytics.AnalyticsLogger;

import com.peldatec.scanandtranslate.data.ads.AdsRepository;

import mf.a_2;

import og.g_2;
import og.l_2;

/**
 * Holds the current banner view in adView and emits close events; the ad-state subscription lives
 * in disposables.
 */
public final class BannerAdViewModel extends i0_2 implements q {

    private final k_2<View> adView;
    private final AdsRepository adsRepository;
    private final AnalyticsLogger appCenterEventUtils;
    private final a_2 disposables;
    private final b_2<BannerEvent> events;

    /**
     * CloseEvent is the only event type here, and it is one shared instance.
     */
    public static abstract class BannerEvent {
        private BannerEvent() {
        }

        public BannerEvent(g_2 defaultConstructorMarker) {
            this();
        }

        public static final class CloseEvent extends BannerEvent {
            public static final CloseEvent CLOSE = new CloseEvent();

            private CloseEvent() {
                super(null);
            }
        }
    }

    public BannerAdViewModel(AdsRepository adsRepository, AnalyticsLogger appCenterEventUtils) {
        l_2.f(adsRepository, "adsRepository");
        l_2.f(appCenterEventUtils, "appCenterEventUtils");
        this.adsRepository = adsRepository;
        this.appCenterEventUtils = appCenterEventUtils;
        b_2<BannerEvent> eventSubject = b_2.o();
        l_2.e(eventSubject, "create()");
        this.events = eventSubject;
        this.disposables = new a_2();
        this.adView = new k_2<>();
        adsRepository.loadRewardedAd();
        // Subscribes once per view model; disposables keeps the subscription so d() can release it
        // on teardown.
        this.disposables.c(adsRepository.getAdStateStream().h(adState -> adStateStream$lambda$0(this, adState)));
    }

    private static final void adStateStream$lambda$0(BannerAdViewModel this$0, BannerState bannerState) {
        l_2.f(this$0, "this$0");
        // Available shows its banner view, Idle and Hidden clear it to null, and any other state
        // leaves the current view as it is.
        if (bannerState instanceof BannerState.Available) {
            this$0.adView.r(((BannerState.Available) bannerState).getBannerView());
        } else if ((bannerState instanceof BannerState.Idle) || (bannerState instanceof BannerState.Hidden)) {
            this$0.adView.r(null);
        }
    }

    @Override
    protected void d() {
        this.disposables.g();
        super.d();
    }

    public final k_2<View> getAdView() {
        return this.adView;
    }

    public final b_2<BannerEvent> getEvents() {
        return this.events;
    }

    /**
     * Every click emits the same CLOSE instance, so listeners may compare events by identity.
     */
    public final void onCloseClicked() {
        this.events.d(BannerEvent.CloseEvent.CLOSE);
    }

    @a0_2(androidx.lifecycle.k_2.b_2.ON_RESUME)
    public final void onResume() {
        this.adView.m();
    }
}
