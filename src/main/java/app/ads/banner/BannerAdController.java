package app.ads.banner;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.peldatec.scanandtranslate.R;

import ads.AdListener;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.LoadAdError;

import og.Intrinsics;

/**
 * Owns one AdView and pushes its load outcome into the status subject as BannerState values.
 */
public final class BannerAdController {

    private final AdRequest adRequest;

    private final Context context;

    private AdView adView;

    private boolean loaded;

    private final ag.a_2<BannerState> statusSubject;

    public BannerAdController(ag.a_2<BannerState> bannerStatusSubject, AdRequest adRequest, Context context) {
        Intrinsics.f(bannerStatusSubject, "bannerStatusSubject");
        Intrinsics.f(adRequest, "adRequest");
        Intrinsics.f(context, "context");
        this.statusSubject = bannerStatusSubject;
        this.adRequest = adRequest;
        this.context = context;
        // getAdSize reads this.context, so it must run after that field is assigned.
        AdSize adSize = getAdSize();
        this.adView = new AdView(context);
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        this.adView.setAdSize(adSize);
    }

    /**
     * These static accessors let the anonymous listener below read and write private state.
     */
    public static final AdView access$getAdView$p(BannerAdController bannerAdController) {
        return bannerAdController.adView;
    }

    public static final ag.a_2<BannerState> access$getStatusSubject$p(BannerAdController bannerAdController) {
        return bannerAdController.statusSubject;
    }

    public static final void access$setLoaded$p(BannerAdController bannerAdController, boolean loaded) {
        bannerAdController.loaded = loaded;
    }

    // Banner sized to the screen width in dp, falling back to the standard banner size.
    private final AdSize getAdSize() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Converts pixels to dp, truncated. For example, 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        AdSize adaptiveSize = AdSize.a(this.context, adWidth);
        if (adaptiveSize == null) {
            adaptiveSize = AdSize.i;
            Intrinsics.e(adaptiveSize, "BANNER");
        }
        return adaptiveSize;
    }

    public final void destroy() {
        // This is the same call pause() makes, done before the final release call.
        this.adView.d();
        this.adView.a();
    }

    public final void loadAd() {
        this.adView.loadAd(this.adRequest);
    }

    public final void loadBanner() {
        // If already loaded, only resume. The listener is not replaced and no new request is sent.
        if (this.loaded || this.adView.b()) {
            resume();
        } else {
            this.adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Intrinsics.f(adError, "p0");
                    super.onAdFailedToLoad(adError);
                    // Clearing loaded lets a later loadBanner register the listener and request
                    // again.
                    BannerAdController.access$getStatusSubject$p(BannerAdController.this).d(BannerState.Hidden.INSTANCE);
                    BannerAdController.access$setLoaded$p(BannerAdController.this, false);
                }

                @Override
                public void o() {
                    super.o();
                    BannerAdController.access$setLoaded$p(BannerAdController.this, true);
                    ag.a_2<BannerState> subject = BannerAdController.access$getStatusSubject$p(BannerAdController.this);
                    View bannerView = BannerAdController.access$getAdView$p(BannerAdController.this);
                    // The fixed id is set before the view is published to subscribers.
                    bannerView.setId(R.id.banner_ad_id);
                    // Mask 2 takes the default, so the published state always has isSpendBanner
                    // false.
                    subject.d(new BannerState.Available(bannerView, false, 2, null));
                }

                @Override
                public void p() {
                    super.p();
                    // The banner stays Hidden until the reload started below reports back through
                    // this listener.
                    BannerAdController.access$getStatusSubject$p(BannerAdController.this).d(BannerState.Hidden.INSTANCE);
                    BannerAdController.access$setLoaded$p(BannerAdController.this, false);
                    BannerAdController.this.loadAd();
                }
            });
            loadAd();
        }
    }

    public final void pause() {
        this.adView.d();
    }

    public final void resume() {
        this.adView.e();
    }
}
