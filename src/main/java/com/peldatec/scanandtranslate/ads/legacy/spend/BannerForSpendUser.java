/*
 * Keeps three subscribe-banner views and hands out one of them as the current view. setType picks
 * which layout is current, and getCurrentView detaches that view from any parent, sets its click
 * listener and returns it. destroy detaches all three views. The same View objects are reused on
 * every call, so each view is detached before it is handed out again. Android refuses to add a
 * view that still has a parent.
 */
package com.peldatec.scanandtranslate.ads.legacy.spend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldatec.scanandtranslate.R;

public class BannerForSpendUser {
    private View unifiedNativeAdViewPortraitSpend;
    private View unifiedNativeAdViewLandscapeSpend;
    private View unifiedNativeAdViewSmallPortraitSpend;

    private View currentView;

    /**
     * All three layouts are inflated once with a null parent, so none of them starts attached. The
     * standard banner is current until setType is called.
     */
    public BannerForSpendUser(Context context) {
        unifiedNativeAdViewLandscapeSpend = LayoutInflater.from(context).inflate(R.layout.subscribe_banner_standart, null);
        unifiedNativeAdViewPortraitSpend = LayoutInflater.from(context).inflate(R.layout.subscribe_banner_empty_screen, null);
        unifiedNativeAdViewSmallPortraitSpend = LayoutInflater.from(context).inflate(R.layout.subscribe_banner_grid, null);

        currentView = unifiedNativeAdViewLandscapeSpend;
    }

    /**
     * Does nothing when the view has no parent, so calling it twice is harmless.
     */
    private void removeFromParent(View currentView) {
        if (currentView.getParent() != null) {
            ((ViewGroup) currentView.getParent()).removeView(currentView);
        }
    }

    public void destroy() {
        removeFromParent(unifiedNativeAdViewLandscapeSpend);
        removeFromParent(unifiedNativeAdViewPortraitSpend);
        removeFromParent(unifiedNativeAdViewSmallPortraitSpend);
    }

    public View getCurrentView(View.OnClickListener onClickListener) {
        // Detaches the view first so the caller can add it to a new container without an error. A
        // listener from an earlier call is replaced.
        removeFromParent(currentView);

        currentView.setOnClickListener(onClickListener);

        return currentView;
    }

    public void setType(int adsType) {
        // Takes the outgoing view off screen before the current view changes. Otherwise it would
        // stay in its old container.
        removeFromParent(currentView);

        // 0: standard banner, 1: empty screen, anything else: grid
        switch (adsType) {
            case 0:
                currentView = unifiedNativeAdViewLandscapeSpend;
                break;
            case 1:
                currentView = unifiedNativeAdViewPortraitSpend;
                break;
            default:
                currentView = unifiedNativeAdViewSmallPortraitSpend;
                break;

        }
    }
}
