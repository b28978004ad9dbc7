/*
 * Rotates through one interstitial ad per ID in AdsConstants.INTERSTITIAL_IDS and persists the
 * current position in shared preferences. Callers ask getResponseStatus() whether an ad is ready,
 * which may start a load whose outcome the shared listener reports through the registered
 * InterstitialInterface, and then call show(). Closing an ad advances the rotation to the next ID.
 * With no callback registered, a finished load shows itself if the static canShow flag and
 * AdsUtils.wasReceiverRegistered both allow it.
 */
package com.peldatec.scanandtranslate.utils.ads.loaders;

import android.content.Context;
import android.content.SharedPreferences;

import com.peldatec.scanandtranslate.utils.ads.AdsConstants;
import com.peldatec.scanandtranslate.utils.ads.AdsUtils;
import com.peldatec.scanandtranslate.utils.ads.interfaces.InterstitialInterface;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import darthkilersprojects.com.log.L;

import java.util.Random;

public class InterstitialAdLoader {
    /**
     * One ad object per configured ID, all sharing the listener built in the constructor.
     */
    private InterstitialAd[] interstitialAds = new InterstitialAd[AdsConstants.INTERSTITIAL_IDS.length];

    private InterstitialInterface interstitialInterface;

    /**
     * Index of the ad used next, kept within the array bounds and saved under the key
     * current_interstitial.
     */
    private int currentIndex;

    private SharedPreferences sharedPreferences;

    /**
     * Static, so setCanShowInterstitial() affects every instance.
     */
    private static boolean canShow;

    public InterstitialAdLoader(Context context) {
        AdListener adListener = new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Advances after each closed ad; with 3 IDs, index 2 becomes 3, which equals the
                // length and wraps to 0.
                currentIndex++;

                if (currentIndex == interstitialAds.length) {
                    currentIndex = 0;
                }
                // apply() writes the new index asynchronously, so the rotation survives app
                // restarts.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("current_interstitial", currentIndex);
                editor.apply();
            }

            @Override
            public void onAdFailedToLoad(int errorType) {
                super.onAdFailedToLoad(errorType);
                if (interstitialInterface != null) {
                    // Error code 2 is reported as RESPONSE_NO_INTERNET, and any other code as
                    // RESPONSE_ERROR.
                    if (errorType == 2) {
                        interstitialInterface.interstitialResponse(InterstitialInterface.RESPONSE_NO_INTERNET);
                    } else {
                        interstitialInterface.interstitialResponse(InterstitialInterface.RESPONSE_ERROR);
                    }
                }
                L.show("Interstitial error " + errorType);
            }

            @Override
            public void onAdLoaded() {
                // A registered callback receives RESPONSE_OK and decides for itself; without a
                // callback, the ad is shown at once when both flags allow it.
                if (interstitialInterface != null) {
                    interstitialInterface.interstitialResponse(InterstitialInterface.RESPONSE_OK);
                } else if (AdsUtils.wasReceiverRegistered && canShow) {
                    interstitialAds[currentIndex].show();
                }
            }
        };
        for (int i = 0; i < interstitialAds.length; i++) {
            interstitialAds[i] = new InterstitialAd(context);
            interstitialAds[i].setAdUnitId(AdsConstants.INTERSTITIAL_IDS[i]);
            interstitialAds[i].setAdListener(adListener);
        }

        sharedPreferences = context.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE);

        // Starts at a random index when nothing is stored, and clamps a stored index to the last
        // slot, e.g. a stored 5 with 3 IDs gives min(5, 2) = 2.
        currentIndex = Math.min(sharedPreferences.getInt("current_interstitial", new Random().nextInt(interstitialAds.length)), interstitialAds.length - 1);

    }

    public static void setCanShowInterstitial(boolean canShowInterstitial) {
        canShow = canShowInterstitial;
    }

    public void getResponseStatus(InterstitialInterface passedInterface, boolean needShowAd){
        // The callback stays registered until removeCallback(), so later loads also report to it.
        interstitialInterface = passedInterface;
        if (!needShowAd) {
            if (interstitialAds[currentIndex].isLoaded()) {
                passedInterface.interstitialResponse(InterstitialInterface.RESPONSE_OK);
            } else {
                // The answer arrives later through the listener's onAdLoaded or onAdFailedToLoad.
                interstitialAds[currentIndex].loadAd(new AdRequest.Builder().build());
            }
        } else {
            // With needShowAd true, RESPONSE_OK is sent immediately, without checking or loading
            // the ad.
            passedInterface.interstitialResponse(InterstitialInterface.RESPONSE_OK);
        }

    }

    public void removeCallback() {
        // After this, a completed load may show the ad automatically instead of notifying a
        // callback.
        interstitialInterface = null;
    }

    public void show(boolean needShowBanner, OnNeedOpenSubscriptionBanner callback) {
        if (!needShowBanner) {
            // If the current ad has not loaded, nothing is shown and no load is started.
            if (interstitialAds[currentIndex].isLoaded()) {
                interstitialAds[currentIndex].show();
            }
        } else {
            // When needShowBanner is true, the ad is skipped and the callback's onNeedOpen() runs
            // instead; a null callback makes this a no-op.
            if (callback != null) {
                callback.onNeedOpen();
            }
        }
    }

    /**
     * Callback that show() runs instead of an interstitial when needShowBanner is true.
     */
    public interface OnNeedOpenSubscriptionBanner {
        void onNeedOpen();
    }
}
