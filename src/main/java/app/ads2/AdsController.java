/*
 * Wraps four ad channels (interstitial, rewarded, banner and native) behind one object that owns
 * their controllers and the BehaviorSubject streams they report on. The subjects are created once
 * in the constructor with a starting value and are never completed, so observers subscribed
 * through the getters keep receiving states across init and destroy cycles. init builds one
 * AdRequest and creates any missing controller around its subject, and destroy tears each
 * controller down, nulls it and pushes a resting state. Calls that delegate to a controller do
 * nothing before init or after destroy. When the remote-config check is true, several methods skip
 * the ad controllers and emit states or inflated subscribe layouts directly.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import app.ads.banner.BannerAdController;
import app.ads.banner.BannerState;
import app.ads.interstitial.InterstitialController;
import app.ads.interstitial.InterstitialStatus;
import app.ads3.RewardedAdController;
import app.ads3.RewardedAdStatus;
import app.analytics.AnalyticsLogger;
import app.help.RemoteConfigManager;

import kotlin.NoWhenBranchMatchedException;

import com.peldatec.scanandtranslate.R;
import com.google.ads.mediation.admob.AdMobAdapter;

import com.google.android.gms.ads.AdRequest;

import nativeads.AdLayoutType;
import nativeads.AdLoadStatus;
import nativeads.NativeAdManager;

import kotlin.jvm.internal.Intrinsics;

public final class AdsController {
    /**
     * Used to inflate the subscribe layouts, passed into the banner and native controllers, and
     * handed to show and load calls.
     */
    private final Context context;
    private final AnalyticsLogger appCenterEvents;
    /**
     * These subjects replay their latest value to each new subscriber; the controllers get them in
     * init and push their own states into them.
     */
    private final BehaviorSubject<InterstitialStatus> interstitialStatus;
    private final BehaviorSubject<RewardedAdStatus> rewardedStatus;
    private final BehaviorSubject<BannerState> bannerStatus;
    private final BehaviorSubject<AdLoadStatus> nativeStatus;
    /**
     * Each controller is null until init and again after destroy, so every use below checks for
     * null first.
     */
    private InterstitialController interstitialController;
    private RewardedAdController rewardedController;
    private BannerAdController bannerController;
    private NativeAdManager nativeController;

    public AdsController(Context context, AnalyticsLogger appCenterEventUtils) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appCenterEventUtils, "appCenterEventUtils");
        this.context = context;
        this.appCenterEvents = appCenterEventUtils;
        BehaviorSubject<InterstitialStatus> interstitialSubject = BehaviorSubject.create();
        // Seeding before the subject is exposed means a subscriber always receives a value at
        // once: interstitial and native start Unavailable, rewarded starts Idle and banner starts
        // Hidden.
        interstitialSubject.onNext(InterstitialStatus.Unavailable.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(interstitialSubject, "create<InterstitialStatu\u2026Status.Unavailable)\n    }");
        this.interstitialStatus = interstitialSubject;

        BehaviorSubject<RewardedAdStatus> rewardedSubject = BehaviorSubject.create();
        rewardedSubject.onNext(RewardedAdStatus.Idle.instance);
        Intrinsics.checkNotNullExpressionValue(rewardedSubject, "create<RewardedVideoStat\u2026Status.Unavailable)\n    }");
        this.rewardedStatus = rewardedSubject;

        BehaviorSubject<BannerState> bannerSubject = BehaviorSubject.create();
        bannerSubject.onNext(BannerState.Hidden.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(bannerSubject, "create<BannerAdStatus>()\u2026Status.Unavailable)\n    }");
        this.bannerStatus = bannerSubject;

        BehaviorSubject<AdLoadStatus> nativeSubject = BehaviorSubject.create();
        nativeSubject.onNext(AdLoadStatus.Unavailable.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(nativeSubject, "create<NativeLoaderStatu\u2026Status.Unavailable)\n    }");
        this.nativeStatus = nativeSubject;
    }

    /**
     * True when remote config says upgrade banners should show; in that case the methods below
     * emit subscribe layouts or Shown(true) and Available(view, true) states instead of using the
     * ad controllers.
     */
    private boolean isAdsAllowed() {
        return RemoteConfigManager.shouldShowUpgradeBanners(context);
    }

    /**
     * Within each channel the controller is released, its reference dropped and only then a state
     * emitted, so an observer reacting to that state sees no live controller and a later init
     * builds a fresh one.
     */
    public final void destroy() {
        InterstitialController interstitialController = this.interstitialController;
        if (interstitialController != null) {
            interstitialController.destroy();
        }
        this.interstitialController = null;
        this.interstitialStatus.onNext(InterstitialStatus.Hidden.INSTANCE);

        RewardedAdController rewardedAdController = this.rewardedController;
        if (rewardedAdController != null) {
            rewardedAdController.resetAd();
        }
        this.rewardedController = null;
        this.rewardedStatus.onNext(RewardedAdStatus.Idle.instance);

        BannerAdController bannerAdController = this.bannerController;
        if (bannerAdController != null) {
            bannerAdController.destroy();
        }
        this.bannerController = null;
        // The banner goes back to Idle here even though the constructor seeds Hidden; rewarded
        // returns to its starting Idle, while interstitial and native go to Hidden rather than
        // Unavailable.
        this.bannerStatus.onNext(BannerState.Idle.INSTANCE);

        NativeAdManager nativeAdManager = this.nativeController;
        if (nativeAdManager != null) {
            nativeAdManager.destroyAd();
        }
        this.nativeController = null;
        this.nativeStatus.onNext(AdLoadStatus.Hidden.INSTANCE);
    }

    public final BehaviorSubject<BannerState> getBannerStatus() {
        return this.bannerStatus;
    }

    public final BehaviorSubject<InterstitialStatus> getInterstitialStatus() {
        return this.interstitialStatus;
    }

    /**
     * When the flag is true, a local subscribe layout chosen by type is inflated, e.g. PORTRAIT
     * gives subscribe_banner_empty_screen; otherwise the native manager supplies the view, and the
     * result is null before init.
     */
    public final View getNativeView(AdLayoutType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        View view = null;
        if (isAdsAllowed()) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            int layoutId;
            switch (type) {
                case LANDSCAPE:
                    layoutId = R.layout.subscribe_banner_standart;
                    break;
                case PORTRAIT:
                    layoutId = R.layout.subscribe_banner_empty_screen;
                    break;
                case SMALL_PORTRAIT:
                    layoutId = R.layout.subscribe_banner_grid;
                    break;
                // Reached only for a constant with no case here, which throws instead of leaving
                // layoutId unassigned.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // With a null root the layout's own layout params are not applied until the caller
            // adds the view to a parent.
            view = inflater.inflate(layoutId, null);
        } else {
            NativeAdManager nativeAdManager = this.nativeController;
            if (nativeAdManager != null) {
                view = nativeAdManager.getAdView(type);
            }
        }

        return view;
    }

    public final BehaviorSubject<AdLoadStatus> getNativeStatus() {
        return this.nativeStatus;
    }

    public final BehaviorSubject<RewardedAdStatus> getRewardedStatus() {
        return this.rewardedStatus;
    }

    /**
     * The bundle becomes AdMob network extras on one AdRequest shared by all four controllers.
     * Only missing controllers are created, so a second call keeps the existing ones and their old
     * request; a new bundle takes effect only after destroy.
     */
    public final void init(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        Intrinsics.checkNotNullExpressionValue(adRequest, "Builder()\n            .a\u2026dle)\n            .build()");
        if (this.rewardedController == null) {
            this.rewardedController = new RewardedAdController(this.rewardedStatus, adRequest);
        }
        if (this.interstitialController == null) {
            this.interstitialController = new InterstitialController(this.interstitialStatus, adRequest);
        }
        if (this.bannerController == null) {
            this.bannerController = new BannerAdController(this.bannerStatus, adRequest, this.context);
        }
        if (this.nativeController == null) {
            this.nativeController = new NativeAdManager(this.nativeStatus, adRequest, this.context, this.appCenterEvents);
        }
    }

    /**
     * Only the interstitial controller is checked; in this class init sets all four controllers
     * together and destroy clears all four together.
     */
    public final boolean isInitialized() {
        return this.interstitialController != null;
    }

    /**
     * Flag false loads a real banner through the controller; flag true emits Available with the
     * standard subscribe layout and true, leaving the controller untouched.
     */
    public final void loadBanner() {
        if (!isAdsAllowed()) {
            BannerAdController bannerAdController = this.bannerController;
            if (bannerAdController != null) {
                bannerAdController.loadBanner();
            }
        } else {
            BehaviorSubject<BannerState> bannerSubject = this.bannerStatus;
            View view = LayoutInflater.from(this.context).inflate(R.layout.subscribe_banner_standart, null);
            Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(\n \u2026ull\n                    )");
            bannerSubject.onNext(new BannerState.Available(view, true));
        }
    }

    /**
     * With the flag true no ad is shown, and observers receive Shown(true) as the signal for the
     * upgrade case.
     */
    public final void showInterstitial() {
        if (!isAdsAllowed()) {
            InterstitialController interstitialController = this.interstitialController;
            if (interstitialController != null) {
                interstitialController.show(this.context);
            }
        } else {
            this.interstitialStatus.onNext(new InterstitialStatus.Shown(true));
        }
    }

    /**
     * Acts on the native channel: flag false loads the native ad through the native manager, flag
     * true emits native Shown(true); the rewarded controller is not involved.
     */
    public final void showRewarded() {
        if (!isAdsAllowed()) {
            NativeAdManager nativeAdManager = this.nativeController;
            if (nativeAdManager != null) {
                nativeAdManager.loadAd();
            }
        } else {
            this.nativeStatus.onNext(new AdLoadStatus.Shown(true));
        }
    }

    /**
     * No flag check here, so the rewarded ad loads regardless of the upgrade setting; does nothing
     * before init.
     */
    public final void requestRewarded() {
        RewardedAdController rewardedAdController = this.rewardedController;
        if (rewardedAdController != null) {
            rewardedAdController.loadAd(this.context);
        }
    }

    /**
     * Has no flag check and does nothing before init.
     */
    public final void refreshBanner() {
        BannerAdController bannerAdController = this.bannerController;
        if (bannerAdController != null) {
            bannerAdController.pause();
        }
    }

    /**
     * Resumes the banner only when the flag is false; with the flag true nothing happens at all.
     */
    public final void showNativeBannerIfNeeded() {
        if (!isAdsAllowed()) {
            BannerAdController bannerAdController = this.bannerController;
            if (bannerAdController != null) {
                bannerAdController.resume();
            }
        }
    }

    /**
     * Hands the activity to the interstitial controller; if called before init the activity is
     * silently dropped.
     */
    public final void bindActivity(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        InterstitialController interstitialController = this.interstitialController;
        if (interstitialController != null) {
            interstitialController.attachActivity(activity);
        }
    }

    /**
     * Unlike bindActivity this calls showAd, so it displays the rewarded ad in the activity rather
     * than only attaching it; does nothing before init.
     */
    public final void bindRewardedActivity(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        RewardedAdController rewardedAdController = this.rewardedController;
        if (rewardedAdController != null) {
            rewardedAdController.showAd(activity);
        }
    }
}
