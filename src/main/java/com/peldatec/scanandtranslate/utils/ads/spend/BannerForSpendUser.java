/*
 * Holds three banner views, each inflated once from its own layout, and tracks which one is
 * current; setType picks the current view by number, getCurrentView hands it out with a click
 * listener, and destroy detaches all three from their containers.
 */
package com.peldatec.scanandtranslate.utils.ads.spend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldatec.scanandtranslate.R;

public class BannerForSpendUser {

    private final View unifiedNativeAdViewLandscapeSpend;
    private final View unifiedNativeAdViewPortraitSpend;
    private final View unifiedNativeAdViewSmallPortraitSpend;

    private View currentView;

    public BannerForSpendUser(Context context){
        // Inflating with a null parent leaves each view detached until a caller adds it somewhere.
        unifiedNativeAdViewLandscapeSpend = LayoutInflater.from(context).inflate(R.layout.subscribe_banner_standart,null);
        unifiedNativeAdViewPortraitSpend = LayoutInflater.from(context).inflate(R.layout.subscribe_banner_empty_screen,null);
        unifiedNativeAdViewSmallPortraitSpend = LayoutInflater.from(context).inflate(R.layout.subscribe_banner_grid,null);

        // Until setType is called, type 0 is current.
        currentView = unifiedNativeAdViewLandscapeSpend;
    }

    private void removeFromParent(View view){
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
    }

    public void destroy(){
        removeFromParent(unifiedNativeAdViewLandscapeSpend);
        removeFromParent(unifiedNativeAdViewPortraitSpend);
        removeFromParent(unifiedNativeAdViewSmallPortraitSpend);
    }

    public View getCurrentView(View.OnClickListener onClickListener) {
        // A view that still has a parent cannot be added to another ViewGroup, so it is detached
        // first to allow reuse in a new container.
        removeFromParent(currentView);

        currentView.setOnClickListener(onClickListener);
        return currentView;
    }

    public void setType(int typeId){
        // Detaches the outgoing view so it does not stay on screen after the switch.
        removeFromParent(currentView);
        switch (typeId) {
            case 0:
                currentView = unifiedNativeAdViewLandscapeSpend;
                break;
            case 1:
                currentView = unifiedNativeAdViewPortraitSpend;
                break;
            // Default falls through to case 2, so any unlisted value, such as 7 or -1, selects the
            // third view.
            default:
            case 2:
                currentView = unifiedNativeAdViewSmallPortraitSpend;
                break;
        }
    }

}
