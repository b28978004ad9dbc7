/*
 * Shows a single banner ad and reports its state to subscribers through the shared BehaviorSubject
 * of BannerState. The constructor creates one AdView sized to the current screen width, and every
 * later call reuses that view. loadBanner either resumes a view that is already loaded or loading,
 * or attaches a listener and starts a request. The listener emits Available with the view on
 * success, emits Hidden on failure or when the ad is opened, and requests a fresh ad after an
 * open. The loaded flag is written only by that listener, and pause, resume and destroy forward
 * lifecycle calls to the view.
 */
package app.ads.banner;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.peldatec.scanandtranslate.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class BannerAdController {

    private final AdRequest adRequest;

    private final Context context;

    private AdView adView;

    private boolean loaded;

    private final BehaviorSubject<BannerState> statusSubject;

    public BannerAdController(BehaviorSubject<BannerState> bannerStatusSubject, AdRequest adRequest, Context context) {
        Intrinsics.checkNotNullParameter(bannerStatusSubject, "bannerStatusSubject");
        Intrinsics.checkNotNullParameter(adRequest, "adRequest");
        Intrinsics.checkNotNullParameter(context, "context");
        this.statusSubject = bannerStatusSubject;
        this.adRequest = adRequest;
        this.context = context;
        // getAdSize reads this.context, so it must run after the context field is set on the line
        // above and before the AdView is sized.
        AdSize adSize = getAdSize();
        this.adView = new AdView(context);
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        this.adView.setAdSize(adSize);
    }

    /**
     * Static accessors that let the anonymous AdListener in loadBanner read adView and
     * statusSubject and write loaded.
     */
    public static final AdView access$getAdView$p(BannerAdController bannerAdController) {
        return bannerAdController.adView;
    }

    public static final BehaviorSubject<BannerState> access$getStatusSubject$p(BannerAdController bannerAdController) {
        return bannerAdController.statusSubject;
    }

    public static final void access$setLoaded$p(BannerAdController bannerAdController, boolean loaded) {
        bannerAdController.loaded = loaded;
    }

    // Banner sized to the screen width in dp, falling back to the standard banner size.
    private final AdSize getAdSize() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Dividing pixels by density gives the width in dp, and the int cast truncates it; for
        // example, 1080 px at density 2.625 gives 411.43, which becomes 411 dp.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.context, adWidth);
        if (adaptiveSize == null) {
            adaptiveSize = AdSize.BANNER;
            Intrinsics.checkNotNullExpressionValue(adaptiveSize, "BANNER");
        }
        return adaptiveSize;
    }

    public final void destroy() {
        this.adView.pause();
        this.adView.destroy();
    }

    public final void loadAd() {
        this.adView.loadAd(this.adRequest);
    }

    public final void loadBanner() {
        // When an ad has already loaded or a request is still in flight, the view is only resumed,
        // so no second listener is attached and no duplicate request is sent.
        if (this.loaded || this.adView.isLoading()) {
            resume();
        } else {
            this.adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Intrinsics.checkNotNullParameter(adError, "p0");
                    super.onAdFailedToLoad(adError);
                    // A failed load hides the banner and clears loaded, so the next loadBanner
                    // call attaches a listener and requests again.
                    BannerAdController.access$getStatusSubject$p(BannerAdController.this).onNext(BannerState.Hidden.INSTANCE);
                    BannerAdController.access$setLoaded$p(BannerAdController.this, false);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    BannerAdController.access$setLoaded$p(BannerAdController.this, true);
                    BehaviorSubject<BannerState> subject = BannerAdController.access$getStatusSubject$p(BannerAdController.this);
                    View bannerView = BannerAdController.access$getAdView$p(BannerAdController.this);
                    // The view gets the fixed banner_ad_id before it is handed to subscribers
                    // inside Available.
                    bannerView.setId(R.id.banner_ad_id);
                    // The mask value 2 selects the default for the second argument, so
                    // isSpendBanner is false no matter what is passed.
                    subject.onNext(new BannerState.Available(bannerView, false, 2, null));
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    // Opening the ad hides the banner and clears loaded, then loads a replacement
                    // into the same view; the listener stays attached, so that load emits
                    // Available again.
                    BannerAdController.access$getStatusSubject$p(BannerAdController.this).onNext(BannerState.Hidden.INSTANCE);
                    BannerAdController.access$setLoaded$p(BannerAdController.this, false);
                    BannerAdController.this.loadAd();
                }
            });
            // The listener is set before the request starts, so every callback from this request
            // reaches it.
            loadAd();
        }
    }

    public final void pause() {
        this.adView.pause();
    }

    public final void resume() {
        this.adView.resume();
    }
}
