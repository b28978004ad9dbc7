/*
 * Manages a single banner ad view whose load state drives its visibility. The constructor prepares
 * a hidden view. resume() either requests an ad or, once one has loaded and the view is attached,
 * shows and resumes it, while pause() hides it. The listener flips needCreate, so a failed load is
 * retried on the next resume() and a successful load can display itself at once.
 */
package com.peldatec.scanandtranslate.utils.ads.loaders;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.peldatec.scanandtranslate.utils.KotlinUtils;
import com.peldatec.scanandtranslate.utils.ads.AdsUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import darthkilersprojects.com.log.L;

public class BannerAdLoader {

    private final AdView mAdView;

    /**
     * True until an ad has loaded, and set back to true on a load failure or when the user leaves
     * the app through the ad, so resume() requests a new ad instead of showing the old one.
     */
    private boolean needCreate;

    public BannerAdLoader(Context context) {
        mAdView = new AdView(context);
        mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mAdView.setAdSize(KotlinUtils.INSTANCE.getAdSize(context));
        // Stays hidden until an ad has loaded and resume() finds the view attached to a parent.
        mAdView.setVisibility(View.GONE);
        needCreate = true;
        mAdView.setAdListener(new newListener());
    }

    public void destroy(){
        if (mAdView.getParent() != null) {
            ((FrameLayout)mAdView.getParent()).removeView(mAdView);
        }
        mAdView.destroy();
    }

    public View getAdView() {
        // Detaches the view by clearing all children of its FrameLayout container, because adding
        // a view that already has a parent throws IllegalStateException.
        if (mAdView.getParent() != null) {
            ((FrameLayout)mAdView.getParent()).removeAllViews();
        }
        return mAdView;
    }

    public void pause() {
        // Only a loaded, currently visible banner is paused and hidden; in every other case
        // nothing happens.
        if (!needCreate && mAdView.getVisibility() == View.VISIBLE) {
            mAdView.pause();
            mAdView.setVisibility(View.GONE);
        }
    }

    public void resume() {
        if (needCreate) {
            // Skips a second request while one is in flight; onAdLoaded calls resume() again to
            // display the result.
            if (!mAdView.isLoading()) {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest);
            }
        } else {
            // A loaded ad is made visible only after the view from getAdView() has been placed in
            // a layout.
            if (mAdView.getParent() != null) {
                mAdView.setVisibility(View.VISIBLE);
                mAdView.resume();
            }
        }
    }

    private class newListener extends AdListener{

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            L.show("Banner error: " + loadAdError.toString());
            // Makes the next resume() retry the load.
            needCreate = true;
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            needCreate = true;
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
        }

        @Override
        public void onAdLoaded() {
            needCreate = false;
            // Shows the fresh ad right away only when AdsUtils reports its receiver as registered;
            // otherwise it waits for a later resume().
            if (AdsUtils.wasReceiverRegistered) {
                resume();
            }
        }

    }
}
