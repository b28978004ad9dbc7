/*
 * Wraps the rewarded-video ad instance: it loads one ad at a time, tells a single registered
 * callback whether an ad is ready (0), failed (1) or failed on the network (2), and records in
 * shared preferences that the user earned a reward. getResponseStatus registers the callback and
 * answers at once if an ad is loaded; otherwise the listener answers when the load ends. Each
 * answer unregisters the callback.
 */
package com.peldatec.scanandtranslate.utils.ads.loaders;

import android.content.Context;
import android.content.SharedPreferences;

import com.peldatec.scanandtranslate.utils.ads.interfaces.RewardedVideoInterface;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import darthkilersprojects.com.log.L;

public class RewardedVideoAdLoader implements RewardedVideoAdListener {

    /**
     * Prevents overlapping loads: set in loadAd and cleared by both the loaded and the failed
     * callbacks.
     */
    private boolean rewardedIsLoading;
    private RewardedVideoInterface rewardedVideoInterface;
    private RewardedVideoAd mRewardedVideoAd;
    private SharedPreferences sharedPreferences;

    public RewardedVideoAdLoader(Context context) {

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        sharedPreferences = context.getSharedPreferences("ads_shared_preferences", Context.MODE_PRIVATE);
    }

    private void loadAd() {

        rewardedIsLoading = true;
        mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    /**
     * Each response is delivered once, because the callback is dropped right after; later load
     * events go unreported until another getResponseStatus call.
     */
    private void sendInterfaceResponse(int resultStatus) {
        rewardedVideoInterface.rewardedVideoResponse(resultStatus);
        removeCallback();
    }

    public void destroy(Context context) {
        // pause, resume and destroy share this object's lock, so they never run at the same time
        // as one another.
        synchronized (this) {
            mRewardedVideoAd.destroy(context);
        }
    }

    public boolean didUserWatchVideo() {
        return sharedPreferences.getBoolean("user_watch_rewarded", false);
    }

    /**
     * If a load is already running, only the callback is replaced, and that load's result answers
     * it.
     */
    public void getResponseStatus(RewardedVideoInterface rewardedVideoInterface) {
        this.rewardedVideoInterface = rewardedVideoInterface;

        if (mRewardedVideoAd.isLoaded()) {
            sendInterfaceResponse(0);
        }
        else if (!rewardedIsLoading) {
            loadAd();
        }
    }

    public void loadRewarded() {
        if (!mRewardedVideoAd.isLoaded() && !rewardedIsLoading) {
            loadAd();
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // Saved to preferences, so didUserWatchVideo stays true across restarts until
        // setUserWatchVideoValue(false) is called.
        setUserWatchVideoValue(true);
    }

    @Override
    public void onRewardedVideoAdClosed() {}

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        rewardedIsLoading = false;

        if (rewardedVideoInterface != null) {
            // 2 for a network error, 1 for any other failure
            int responseCode = errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR ? 2 : 1;
            sendInterfaceResponse(responseCode);
        }

        L.show("Rewarded error: " + errorCode);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {}

    @Override
    public void onRewardedVideoAdLoaded() {
        rewardedIsLoading = false;

        if (rewardedVideoInterface != null) {
            sendInterfaceResponse(0);
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {}

    @Override
    public void onRewardedVideoCompleted() {}

    @Override
    public void onRewardedVideoStarted() {}

    public void pause(Context context) {
        synchronized (this) {
            mRewardedVideoAd.pause(context);
        }
    }

    public void removeCallback() {
        rewardedVideoInterface = null;
    }

    public void resume(Context context) {
        synchronized (this) {
            mRewardedVideoAd.resume(context);
        }
    }

    public void setUserWatchVideoValue(boolean userWatchVideo) {

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("user_watch_rewarded", userWatchVideo);
        editor.apply();
    }

    public void showRewardedVideo() {
        mRewardedVideoAd.show();
    }
}
