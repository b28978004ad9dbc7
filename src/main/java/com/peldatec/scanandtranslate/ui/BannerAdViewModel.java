/*
 * Holds the current banner ad view for data binding and passes close clicks to observers. The
 * constructor asks the ads repository to load a rewarded ad and subscribes to its ad-state stream.
 * Each state updates adView, and the subscription is held in disposables until onCleared. Screens
 * listen on events for CloseEvent. When the view model is registered as a lifecycle observer,
 * onResume tells the bindings that adView changed.
 */
package com.peldatec.scanandtranslate.ui;

import io.reactivex.subjects.PublishSubject;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import app.ads.banner.BannerState;
import app.analytics.AnalyticsLogger;

import com.peldatec.scanandtranslate.data.ads.AdsRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdViewModel extends ViewModel implements LifecycleObserver {

    private final ObservableField<View> adView;
    private final AdsRepository adsRepository;
    private final AnalyticsLogger appCenterEventUtils;
    private final CompositeDisposable disposables;
    /**
     * A hot subject: only subscribers present when onCloseClicked runs receive the CloseEvent, and
     * nothing is replayed to later ones.
     */
    private final PublishSubject<BannerEvent> events;

    /**
     * The no-argument constructor is private, so only nested classes can extend this. CloseEvent's
     * super(null) resolves to the marker overload.
     */
    public static abstract class BannerEvent {
        private BannerEvent() {
        }

        public BannerEvent(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final class CloseEvent extends BannerEvent {
            /**
             * CloseEvent's constructor is private, so this is the only instance and it can be
             * compared by identity.
             */
            public static final CloseEvent CLOSE = new CloseEvent();

            private CloseEvent() {
                super(null);
            }
        }
    }

    public BannerAdViewModel(AdsRepository adsRepository, AnalyticsLogger appCenterEventUtils) {
        Intrinsics.checkNotNullParameter(adsRepository, "adsRepository");
        Intrinsics.checkNotNullParameter(appCenterEventUtils, "appCenterEventUtils");
        this.adsRepository = adsRepository;
        this.appCenterEventUtils = appCenterEventUtils;
        PublishSubject<BannerEvent> eventSubject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(eventSubject, "create()");
        this.events = eventSubject;
        this.disposables = new CompositeDisposable();
        this.adView = new ObservableField<>();
        adsRepository.loadRewardedAd();
        this.disposables.add(adsRepository.getAdStateStream().subscribe(adState -> adStateStream$lambda$0(this, adState)));
    }

    /**
     * Available publishes its banner view. Idle and Hidden clear adView to null. Any other state
     * leaves the current view in place.
     */
    private static final void adStateStream$lambda$0(BannerAdViewModel this$0, BannerState bannerState) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (bannerState instanceof BannerState.Available) {
            this$0.adView.set(((BannerState.Available) bannerState).getBannerView());
        } else if ((bannerState instanceof BannerState.Idle) || (bannerState instanceof BannerState.Hidden)) {
            this$0.adView.set(null);
        }
    }

    @Override
    protected void onCleared() {
        this.disposables.dispose();
        super.onCleared();
    }

    public final ObservableField<View> getAdView() {
        return this.adView;
    }

    public final PublishSubject<BannerEvent> getEvents() {
        return this.events;
    }

    public final void onCloseClicked() {
        this.events.onNext(BannerEvent.CloseEvent.CLOSE);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        // Fires a change even when the view has not changed, so bound layouts read adView again
        // after the screen resumes.
        this.adView.notifyChange();
    }
}
