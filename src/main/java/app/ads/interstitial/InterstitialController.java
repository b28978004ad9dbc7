/*
 * Keeps at most one loaded interstitial and the activity to show it in, and reports each change of
 * state to the shared BehaviorSubject. attachActivity and show start loads. The load callback
 * stores the ad, clears it once it closes or fails to show, and then emits Hidden. A failed load
 * emits Unavailable.
 */
package app.ads.interstitial;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The interstitial ad (written from its caller, app.ads2.AdsController, like the rewarded
 * controller beside it): attachActivity keeps the activity to show in and loads an ad; show shows
 * the loaded ad there, or loads one when none is ready. A failed load reports Unavailable.
 */
public final class InterstitialController {
    /**
     * The subject is passed in by the caller, so the caller observes every emitted status.
     */
    private final BehaviorSubject<InterstitialStatus> statusSubject;
    private final AdRequest adRequest;
    private InterstitialAd interstitialAd;
    private AppCompatActivity activity;

    public InterstitialController(BehaviorSubject<InterstitialStatus> statusSubject, AdRequest adRequest) {
        this.statusSubject = statusSubject;
        this.adRequest = adRequest;
    }

    private String getAdUnitId() {
        return "ca-app-pub-0000000000000000/0000000001";
    }

    public void attachActivity(AppCompatActivity activity) {
        this.activity = activity;
        // Loads only when no ad is held, so reattaching an activity keeps an ad that is already
        // loaded.
        if (interstitialAd == null) {
            load(activity.getApplicationContext());
        }
    }

    public void show(Context context) {
        InterstitialAd ad = this.interstitialAd;
        if (ad != null && activity != null) {
            ad.show(activity);
            // Shown(false) is emitted right after the show call, without waiting for an SDK
            // callback; false marks the ad itself, not the subscribe layout.
            statusSubject.onNext(new InterstitialStatus.Shown(false));
        } else {
            // Nothing is shown on this call; a loaded ad is shown by the next show call.
            load(context);
        }
    }

    private void load(Context context) {
        InterstitialAd.load(context, getAdUnitId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The callback is set before the ad is stored, so its dismissal always clears the
                // field.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Clearing the ad makes the next attachActivity or show load a fresh one.
                        interstitialAd = null;
                        statusSubject.onNext(InterstitialStatus.Hidden.INSTANCE);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                        statusSubject.onNext(InterstitialStatus.Hidden.INSTANCE);
                    }
                });
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
                statusSubject.onNext(InterstitialStatus.Unavailable.INSTANCE);
            }
        });
    }

    /**
     * Clears only the references; a load already started can still store an ad afterwards.
     */
    public void destroy() {
        interstitialAd = null;
        activity = null;
    }
}
