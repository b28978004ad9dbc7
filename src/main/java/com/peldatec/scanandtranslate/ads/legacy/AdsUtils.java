/*
 * Manages banner, native, interstitial and rewarded ads through a single static instance that
 * initAdsUtils creates and onDestroy clears; isEnable only reports whether that instance exists.
 * Spend users, as read from RemoteConfig at construction, get a BannerForSpendUser in place of the
 * banner and native loaders; rewarded and interstitial loaders are always built. The switch
 * methods keep at most one of banner or native mode active. onResume registers a receiver for
 * connectivity and configuration broadcasts, and that receiver resumes the active loader when a
 * network is connected. onPause unregisters the receiver and pauses that loader.
 */
package com.peldatec.scanandtranslate.ads.legacy;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import com.peldatec.scanandtranslate.ads.legacy.interfaces.AdsInterface;
import com.peldatec.scanandtranslate.ads.legacy.interfaces.InterstitialInterface;
import com.peldatec.scanandtranslate.ads.legacy.interfaces.RewardedVideoInterface;
import com.peldatec.scanandtranslate.ads.legacy.loaders.BannerAdLoader;
import com.peldatec.scanandtranslate.ads.legacy.loaders.InterstitialAdLoader;
import com.peldatec.scanandtranslate.ads.legacy.loaders.NativeAdLoader;
import com.peldatec.scanandtranslate.ads.legacy.loaders.RewardedVideoAdLoader;
import com.peldatec.scanandtranslate.ads.legacy.spend.BannerForSpendUser;
import com.peldatec.scanandtranslate.network.NetworkConnexionStatus;
import com.peldatec.scanandtranslate.utils.RemoteConfig;

public class AdsUtils {
    /**
     * Static and public, so it is shared by every instance; it keeps register and unregister
     * paired, and the mode methods only pause or resume loaders while it is true.
     */
    public static boolean wasReceiverRegistered;
    private static AdsUtils instance;
    /**
     * Static, so it survives instance replacement; it is told true on initAdsUtils and false on
     * onDestroy.
     */
    private static AdsInterface adsInterface;
    private final boolean isSpendUser;
    private final InterstitialAdLoader mInterstitialAdLoader;
    private final RewardedVideoAdLoader mRewardedVideoAdLoader;
    private final IntentFilter filter;
    private final boolean isRewardedMode = true;
    /**
     * Stays null for spend users; every use in this class sits behind an isSpendUser check.
     */
    private BannerAdLoader mBannerAdLoader;
    private NativeAdLoader mNativeAdLoader;
    private BroadcastReceiver mBroadcastReceiver;

    private BannerForSpendUser bannerForSpendUser;
    /**
     * Initially both are false, and each switch method clears the other flag, so at most one of
     * them is true at any time.
     */
    private boolean isBannerMode;
    private boolean isNativeMode;

    public static final int NATIVE_TYPE_LANDSCAPE = 0;
    public static final int NATIVE_TYPE_PORTRAIT = 1;

    private AdsUtils(Context context, Bundle bundle) {
        // Read only once, so a RemoteConfig change takes effect only after a new initAdsUtils
        // call.
        isSpendUser = RemoteConfig.isSpendUser(context);
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Fires on any connectivity or configuration change and resumes whichever loader
                // is active, but only when connected and only for non-spend users.
                if (NetworkConnexionStatus.INSTANCE.isNetworkConnected() && !isSpendUser) {
                    if (isBannerMode) {
                        mBannerAdLoader.resume();
                    } else if (isNativeMode) {
                        mNativeAdLoader.resume();
                    }
                }
            }
        };
        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        mRewardedVideoAdLoader = new RewardedVideoAdLoader(context, bundle);
        if (isSpendUser) {
            bannerForSpendUser = new BannerForSpendUser(context);
        } else {
            mBannerAdLoader = new BannerAdLoader(context, bundle);
            mNativeAdLoader = new NativeAdLoader(context, bundle);
        }
        mInterstitialAdLoader = new InterstitialAdLoader(context, bundle);
    }

    /**
     * Falls back to the same preferences key that setUserWatchRewardedVideoValue writes while no
     * instance exists, defaulting to false.
     */
    public static boolean didUserWatchRewardedVideo(Context context){
        if (isEnable()) {
            return instance.mRewardedVideoAdLoader.didUserWatchVideo();
        } else {
            return context.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE).getBoolean("user_watch_rewarded", false);
        }
    }

    public static AdsUtils getInstance() {
        return instance;
    }

    /**
     * This method must be called before the instance methods can be used
     */
    public static void initAdsUtils(Context context, Bundle bundle) {
        // Overwrites any earlier instance and then notifies the listener, if one was set, that ads
        // are available.
        instance = new AdsUtils(context, bundle);
        if (adsInterface != null) {
            adsInterface.adWasInitializedOrRemoved(true);
        }
    }

    public static boolean isEnable(){
        if (instance != null){
            return true;
        }
        return false;
    }

    public static void setAdsInterface(AdsInterface listener) {
        adsInterface = listener;
    }

    /**
     * Stores the value in the rewarded video loader when initialized, otherwise in shared preferences
     */
    public static void setUserWatchRewardedVideoValue(Context context, boolean isVideoWatched){
        if (isEnable()){
            instance.mRewardedVideoAdLoader.setUserWatchVideoValue(isVideoWatched);
        } else {
            context.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE).edit().putBoolean("user_watch_rewarded", isVideoWatched).apply();
        }
    }

    public void disableBannerAndNativeMode() {
        // Loaders are only resumed while the receiver is registered, so they are only paused in
        // that state too; the flags are cleared either way.
        if (wasReceiverRegistered) {
            if (!isSpendUser) {
                if (isBannerMode) {
                    mBannerAdLoader.pause();
                } else if (isNativeMode) {
                    mNativeAdLoader.pause();
                }
            }
        }
        isBannerMode = false;
        isNativeMode = false;
    }

    /**
     * Method for getting banner view
     */
    public View getBannerView(View.OnClickListener listener) {
        if (isSpendUser) {
            return bannerForSpendUser.getCurrentView(listener);
        } else {
            return mBannerAdLoader.getAdView();
        }
    }

    public void getInterstitialStatusResponse(Context context, InterstitialInterface interstitialInterface) {
        // Passes the spend flag so the loader can tell spend users apart.
        mInterstitialAdLoader.getResponseStatus(context, interstitialInterface, isSpendUser);
    }

    /**
     * Method for getting native ads view
     */
    public View getNativeView(View.OnClickListener listener) {
        if (isSpendUser) {
            return bannerForSpendUser.getCurrentView(listener);
        } else {
            return mNativeAdLoader.getNativeAdView();
        }
    }

    public void getRewardedVideoStatusResponse(Context context, RewardedVideoInterface listener) {
        mRewardedVideoAdLoader.getResponseStatus(context, listener);
    }

    public boolean isSpend() {
        return isSpendUser;
    }

    public void loadRewardedVideo(Context context) {
    }

    /**
     * Order matters here. The listener is notified first, onPause then unregisters and pauses, and
     * the loaders are destroyed after that. Clearing the instance last makes isEnable false, so
     * the static rewarded-video helpers go back to using shared preferences.
     */
    public void onDestroy(Context context) {
        if (adsInterface != null) {
            adsInterface.adWasInitializedOrRemoved(false);
        }
        onPause(context);
        if (isSpendUser) {
            bannerForSpendUser.destroy();
        } else {
            mBannerAdLoader.destroy();
            mNativeAdLoader.destroy();
        }
        mBroadcastReceiver = null;
        instance = null;
    }

    /**
     * Methods for pause banner and native ads
     */
    public void onPause(Context context) {
        synchronized (this) {
            if (wasReceiverRegistered) {
                // The flag is cleared before unregistering, so a second onPause does nothing. A
                // failure in unregisterReceiver, for example when the receiver was registered with
                // a different context, is ignored.
                wasReceiverRegistered = false;
                try {
                    context.unregisterReceiver(mBroadcastReceiver);
                } catch (Exception ignore) {

                }
                if (!isSpendUser) {
                    if (isBannerMode) {
                        mBannerAdLoader.pause();
                    } else if (isNativeMode) {
                        mNativeAdLoader.pause();
                    }
                }
            }
        }
    }

    /**
     * Methods for resume banner and native ads for load new ads content
     */
    public void onResume(Context context) {
        synchronized (this) {
            // The guard prevents registering the same receiver twice. This method resumes no
            // loader itself; that happens when the receiver gets a broadcast.
            if (!wasReceiverRegistered) {
                wasReceiverRegistered = true;
                context.registerReceiver(mBroadcastReceiver, filter);
            }
        }
    }

    public void removeAdsCallbacks() {
        mRewardedVideoAdLoader.removeCallback();
        mInterstitialAdLoader.removeCallback();
    }

    public void showInterstitial(Activity context) {
        mInterstitialAdLoader.show(context, isSpendUser, null);
    }

    public void showInterstitial(Activity context, InterstitialAdLoader.OnNeedOpenSubscriptionBanner needOpenSubscriptionBanner) {
        mInterstitialAdLoader.show(context, isSpendUser, needOpenSubscriptionBanner);
    }

    public void showRewardedVideo(Activity context) {
        mRewardedVideoAdLoader.showRewardedVideo(context);
    }

    /**
     * Methods for showing banner ads
     */
    public void switchToBannerMode() {
        // Returns early so repeated calls do not resume the banner again; switchToNativeMode has
        // no such guard.
        if (isBannerMode) {
            return;
        }
        isBannerMode = true;
        if (isSpendUser) {
            bannerForSpendUser.setType(0);
        }
        // The native flag is cleared only at the end, so the pause check here still sees the
        // previous mode.
        if (wasReceiverRegistered) {
            if (!isSpendUser) {
                if (isNativeMode) {
                    mNativeAdLoader.pause();
                }
                // When offline, the banner is not resumed now; the receiver resumes it after a
                // later connectivity broadcast finds a network.
                if (NetworkConnexionStatus.INSTANCE.isNetworkConnected()) {
                    mBannerAdLoader.resume();
                }
            }
        }
        isNativeMode = false;
    }

    /*
     *Method for switching to native ads mode
     *
     * For use correct manage ads need to set nativeMode one of 2 values: NATIVE_TYPE_LANDSCAPE or NATIVE_TYPE_PORTRAIT
     */
    public void switchToNativeMode(int nativeType) {
        // Calling again with another type, for example NATIVE_TYPE_PORTRAIT after
        // NATIVE_TYPE_LANDSCAPE, updates the loader and resumes it again if the receiver is
        // registered and a network is connected.
        isNativeMode = true;
        if (isSpendUser) {
            bannerForSpendUser.setType(nativeType);
        } else {
            mNativeAdLoader.setNativeType(nativeType);
        }
        if (wasReceiverRegistered) {
            if (!isSpendUser) {
                if (isBannerMode) {
                    mBannerAdLoader.pause();
                }
                if (NetworkConnexionStatus.INSTANCE.isNetworkConnected()) {
                    mNativeAdLoader.resume();
                }
            }
        }
        // Cleared after the block above so that block could pause the banner if it was the
        // previous mode.
        isBannerMode = false;
    }

}
