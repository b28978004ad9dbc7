/*
 * Keeps one process-wide holder for the app's ads. It picks either a spend-user banner or the
 * regular banner and native loaders, and always owns interstitial and rewarded-video loaders.
 * GDPRAlert creates the instance through initAdsUtils. Screens then call onResume and onPause to
 * register and drop a receiver that resumes the active display loader whenever the network is up.
 * The switch methods move between banner and native modes, and onDestroy tears everything down and
 * clears the static instance so isEnable returns false.
 */
package com.peldatec.scanandtranslate.utils.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;

import com.peldatec.scanandtranslate.network.NetworkConnexionStatus;
import com.peldatec.scanandtranslate.utils.RemoteConfig;
import com.peldatec.scanandtranslate.utils.ads.interfaces.AdsInterface;
import com.peldatec.scanandtranslate.utils.ads.interfaces.InterstitialInterface;
import com.peldatec.scanandtranslate.utils.ads.interfaces.RewardedVideoInterface;
import com.peldatec.scanandtranslate.utils.ads.loaders.BannerAdLoader;
import com.peldatec.scanandtranslate.utils.ads.loaders.InterstitialAdLoader;
import com.peldatec.scanandtranslate.utils.ads.loaders.NativeAdLoader;
import com.peldatec.scanandtranslate.utils.ads.loaders.RewardedVideoAdLoader;
import com.peldatec.scanandtranslate.utils.ads.spend.BannerForSpendUser;

public class AdsUtils {

    public static final int NATIVE_TYPE_LANDSCAPE = 0;
    public static final int NATIVE_TYPE_PORTRAIT = 1;

    private static AdsUtils instance;
    /**
     * Told true when an instance is created and false when it is destroyed; being static, it
     * survives instance replacement and can be set before initAdsUtils.
     */
    private static AdsInterface adsInterface;

    private BroadcastReceiver mBroadcastReceiver;

    // ads
    private BannerAdLoader mBannerAdLoader;
    private NativeAdLoader mNativeAdLoader;
    private final InterstitialAdLoader mInterstitialAdLoader;
    private final RewardedVideoAdLoader mRewardedVideoAdLoader;

    private BannerForSpendUser bannerForSpendUser;

    /**
     * Only isRewardedMode has an initializer, fixed at true, so the static rewarded helpers always
     * go to the loader while an instance exists; isSpendUser is read once from RemoteConfig in the
     * constructor.
     */
    private final boolean isSpendUser, isRewardedMode = true;

    /**
     * After any switch call at most one of these is true; both false means neither the banner nor
     * the native loader should run.
     */
    private boolean isBannerMode, isNativeMode;

    /**
     * Static and shared by every instance, so it can still reflect an earlier instance's
     * registration; it also decides whether the switch methods pause or resume loaders
     * immediately.
     */
    public static boolean wasReceiverRegistered;

    private final IntentFilter filter;

    public static boolean isEnable() {
        return instance != null;
    }

    /**
     * Replaces any existing instance without destroying it, then notifies the listener with true.
     */
    static void initAdsUtils(Context context) {
        instance = new AdsUtils(context);
        if (adsInterface != null) {
            adsInterface.adWasInitializedOrRemoved(true);
        }
    }

    public static AdsUtils getInstance() {
        return instance;
    }

    private AdsUtils(Context context) {
        isSpendUser = RemoteConfig.isSpendUser(context);

        filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);

        // Runs on connectivity and configuration changes and does nothing while offline; banner
        // and native loaders are null for spend users, so they are touched only under the
        // !isSpendUser check.
        mBroadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                if (NetworkConnexionStatus.INSTANCE.isNetworkConnected()) {
                    if (!isSpendUser) {
                        if (isBannerMode) {
                            mBannerAdLoader.resume();
                        } else if (isNativeMode){
                            mNativeAdLoader.resume();
                        }
                    }
                    mRewardedVideoAdLoader.resume(context);
                }
            }
        };

        // Spend users get only the BannerForSpendUser view and regular users get both banner and
        // native loaders; rewarded and interstitial loaders are built in both cases.
        mRewardedVideoAdLoader = new RewardedVideoAdLoader(context);
        if (isSpendUser) {
            bannerForSpendUser = new BannerForSpendUser(context);
        } else {
            mBannerAdLoader = new BannerAdLoader(context);
            mNativeAdLoader = new NativeAdLoader(context);
        }
        mInterstitialAdLoader = new InterstitialAdLoader(context);
    }

    public void onResume(Context context) {
        synchronized (this){
            // The flag stops a second onResume from registering the receiver twice before an
            // onPause.
            if (!wasReceiverRegistered){
                wasReceiverRegistered = true;
                context.registerReceiver(mBroadcastReceiver, filter);
            }
        }
    }

    public void onPause(Context context) {
        synchronized (this){
            if (wasReceiverRegistered){
                wasReceiverRegistered = false;
                // unregisterReceiver throws if the receiver is not registered with this context,
                // for example when onPause receives a different Context than onResume; the
                // exception is swallowed so the loaders still get paused.
                try {
                    context.unregisterReceiver(mBroadcastReceiver);
                } catch (Exception ignore){}
                if (!isSpendUser) {
                    if (isBannerMode) {
                        mBannerAdLoader.pause();
                    } else if (isNativeMode){
                        mNativeAdLoader.pause();
                    }
                }
                mRewardedVideoAdLoader.pause(context);
                // Blocks interstitials while paused; they stay blocked until
                // setCanShowInterstitial(true) is called.
                InterstitialAdLoader.setCanShowInterstitial(false);
            }
        }
    }

    public void onDestroy(Context context) {

        if (adsInterface != null) {
            adsInterface.adWasInitializedOrRemoved(false);
        }

        // Pausing first unregisters the receiver, so it cannot call into the loaders destroyed
        // below.
        onPause(context);

        if (isSpendUser) {
            bannerForSpendUser.destroy();
        } else {
            mBannerAdLoader.destroy();
            mNativeAdLoader.destroy();
        }
        mRewardedVideoAdLoader.destroy(context);

        mBroadcastReceiver = null;

        // From here isEnable returns false and the static rewarded helpers fall back to shared
        // preferences.
        instance = null;
    }

    public void switchToBannerMode() {
        // A repeat call while already in banner mode does nothing. Loaders are paused or resumed
        // at once only while the receiver is registered; otherwise the receiver resumes the banner
        // on a later broadcast while connected.
        if (!isBannerMode) {
            isBannerMode = true;
            if (isSpendUser) {
                bannerForSpendUser.setType(0);
            }

            if (wasReceiverRegistered && !isSpendUser) {

                if (isNativeMode) {
                    mNativeAdLoader.pause();
                }

                if (NetworkConnexionStatus.INSTANCE.isNetworkConnected()) {
                    mBannerAdLoader.resume();
                }
            }
            isNativeMode = false;
        }
    }

    public boolean isSpend() {
        return isSpendUser;
    }

    /**
     * Unlike switchToBannerMode there is no early return, so each call reapplies the type and,
     * when registered and online, calls resume on the native loader again.
     */
    public void switchToNativeMode(int type) {
        isNativeMode = true;
        if (isSpendUser) {
            bannerForSpendUser.setType(type);
        } else {
            mNativeAdLoader.setUnifiedType(type);
        }

        if (wasReceiverRegistered && !isSpendUser) {

            if (isBannerMode) {
                mBannerAdLoader.pause();
            }

            if (NetworkConnexionStatus.INSTANCE.isNetworkConnected()) {
                mNativeAdLoader.resume();
            }
        }
        isBannerMode = false;
    }

    /**
     * Pauses whichever loader was active without destroying it, so a later switch call can resume
     * it.
     */
    public void disableBannerAndNativeMode() {
        if (wasReceiverRegistered && !isSpendUser) {
            if (isBannerMode) {
                mBannerAdLoader.pause();
            } else if (isNativeMode) {
                mNativeAdLoader.pause();
            }
        }
        isBannerMode = false;
        isNativeMode = false;
    }

    public View getBannerView(View.OnClickListener onClickListener) {
        // The click listener is used only by the spend-user view; the regular banner path ignores
        // it.
        return isSpendUser ? bannerForSpendUser.getCurrentView(onClickListener) : mBannerAdLoader.getAdView();
    }

    public View getNativeView(View.OnClickListener onClickListener) {
        return isSpendUser ? bannerForSpendUser.getCurrentView(onClickListener) : mNativeAdLoader.getUnifiedNativeAdView();
    }

    public void showInterstitial() {
        mInterstitialAdLoader.show(isSpendUser, null);
    }

    public void showInterstitial(InterstitialAdLoader.OnNeedOpenSubscriptionBanner listener) {
        mInterstitialAdLoader.show(isSpendUser, listener);
    }

    /**
     * Static, so it sets the shared InterstitialAdLoader flag even when no instance exists.
     */
    public static void setCanShowInterstitial(boolean value) {
        InterstitialAdLoader.setCanShowInterstitial(value);
    }

    public void getInterstitialStatusResponse(InterstitialInterface listener) {
        mInterstitialAdLoader.getResponseStatus(listener, isSpendUser);
    }

    public void loadRewardedVideo() {
        mRewardedVideoAdLoader.loadRewarded();
    }

    public void showRewardedVideo() {
        mRewardedVideoAdLoader.showRewardedVideo();
    }

    /**
     * With an instance the rewarded loader answers; without one, the stored "user_watch_rewarded"
     * value in "ads_shared_preferences" is read, defaulting to false.
     */
    public static boolean didUserWatchRewardedVideo(Context context) {
        if (isEnable()) {
            if (instance.isRewardedMode) {
                return instance.mRewardedVideoAdLoader.didUserWatchVideo();
            }
        }
        return context.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE).getBoolean("user_watch_rewarded", false);
    }

    public static void setUserWatchRewardedVideoValue(Context context, boolean value) {
        if (isEnable()) {
            if (instance.isRewardedMode) {
                instance.mRewardedVideoAdLoader.setUserWatchVideoValue(value);
            }
        } else {
            // Without an instance the value goes straight into the preference that
            // didUserWatchRewardedVideo reads; apply updates memory at once and writes to disk in
            // the background.
            context.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE).edit().putBoolean("user_watch_rewarded", value).apply();
        }
    }

    public void getRewardedVideoStatusResponse(RewardedVideoInterface rewardedVideoInterface) {
        mRewardedVideoAdLoader.getResponseStatus(rewardedVideoInterface);
    }

    /**
     * Drops the callbacks held by the rewarded and interstitial loaders; the loaders themselves
     * are not destroyed.
     */
    public void removeAdsCallbacks() {
        mRewardedVideoAdLoader.removeCallback();
        mInterstitialAdLoader.removeCallback();
    }

    public static void setAdsInterface(AdsInterface val) {
        adsInterface = val;
    }

}
