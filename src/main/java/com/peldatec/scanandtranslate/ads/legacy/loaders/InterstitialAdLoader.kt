/*
 * Loads and shows one AdMob interstitial at a time, rotating through the ad unit IDs in
 * AdsConstants.INTERSTITIAL_IDS and saving the position in shared preferences. A caller goes
 * through getResponseStatus, which answers 0 at once when isSpend is true or an ad is already
 * held, and otherwise starts a load whose callback later answers 0 on success or an error code.
 * Each answer clears the stored InterstitialInterface, so later events are not reported until
 * getResponseStatus sets one again. show displays the held ad, and dismissing it advances the
 * rotation and drops the ad so the next request loads a fresh one.
 */
package com.peldatec.scanandtranslate.ads.legacy.loaders

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.peldatec.scanandtranslate.ads.legacy.AdsConstants
import com.peldatec.scanandtranslate.ads.legacy.interfaces.InterstitialInterface
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import darthkilersprojects.com.log.L
import java.util.Random
import kotlin.math.min

@Suppress("DEPRECATION")
class InterstitialAdLoader(context: Context, private val bundle: Bundle?) {
    /**
     * Non-null means an ad is ready to show; it is cleared on dismissal and on any load or show
     * error.
     */
    var interstitialAd: InterstitialAd? = null

    /**
     * Blocks a second load while one is running; both load callbacks reset it.
     */
    private var isLoading = false
    private lateinit var sharedPreferences: SharedPreferences
    private var interstitialInterface: InterstitialInterface? = null
    /**
     * Index into INTERSTITIAL_IDS, kept between 0 and size - 1.
     */
    private var currentIndex = 0

    /**
     * The ID list must not be empty, since Random().nextInt(0) throws; the min clamp keeps a
     * stored index in range, so with 3 IDs a stored 4 becomes 2.
     */
    init {
        sharedPreferences = context.getSharedPreferences(
            "ads_shared_preferences", Context.MODE_PRIVATE
        )
        // Resume the ad unit rotation where it stopped, or start at a random unit
        currentIndex = min(
            sharedPreferences.getInt(
                "current_interstitial", Random().nextInt(AdsConstants.INTERSTITIAL_IDS.size)
            ),
            AdsConstants.INTERSTITIAL_IDS.size - 1
        )
    }

    /**
     * Both outcomes clear isLoading; a failure goes through processError, which drops any ad and
     * reports 1 or 2.
     */
    private val interstitialAdLoadCallback = object : InterstitialAdLoadCallback() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            L.show("Interstitial", "onAdFailedToLoad")
            isLoading = false
            processError(loadAdError.code)
        }

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            super.onAdLoaded(interstitialAd)
            isLoading = false
            this@InterstitialAdLoader.interstitialAd = interstitialAd
            // Attached before any show so that dismissal and show failures update the rotation and
            // clear the ad.
            interstitialAd.fullScreenContentCallback = fullScreenContentCallback

            // Answers 0 only when a caller is still waiting.
            if (interstitialInterface != null) sendInterfaceResponse(0)
        }
    }

    /**
     * Does nothing while an ad is held or a load is running, and the request passes bundle to
     * AdMob as network extras.
     */
    private fun loadAd(context: Context?) {
        if (interstitialAd == null && !isLoading) {
            isLoading = true
            return InterstitialAd.load(
                context!!, AdsConstants.INTERSTITIAL_IDS[currentIndex],
                AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, bundle).build(),
                interstitialAdLoadCallback
            )
        }
    }

    private fun sendInterfaceResponse(response: Int) {
        interstitialInterface!!.interstitialResponse(response)
        removeCallback()
    }

    /**
     * When a load is already running, loadAd returns without starting another and the new
     * interface replaces the old one, so the running load answers the latest caller.
     */
    fun getResponseStatus(
        context: Context?,
        interstitialInterface: InterstitialInterface?,
        isSpend: Boolean
    ) {
        this.interstitialInterface = interstitialInterface

        if (!isSpend)
            if (interstitialAd != null)
                sendInterfaceResponse(0)
            else
                loadAd(context)
        else
            sendInterfaceResponse(0)
    }

    /**
     * Called both when a load fails and when a held ad fails to show.
     */
    fun processError(errorCode: Int) {
        interstitialAd = null
        // A network error code maps to response 2 and any other code to 1. The ad is dropped first,
        // so the next request loads again.
        if (interstitialInterface != null)
            sendInterfaceResponse(if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) 2 else 1)
    }

    fun removeCallback() {
        interstitialInterface = null
    }

    var fullScreenContentCallback: FullScreenContentCallback =
        object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()

                // The rotation moves only on dismissal: with 3 IDs, index 2 wraps to 0 and is
                // saved so a new loader resumes there.
                currentIndex += 1
                if (currentIndex == AdsConstants.INTERSTITIAL_IDS.size) currentIndex = 0
                val editor = sharedPreferences.edit()
                editor.putInt("current_interstitial", currentIndex)
                editor.apply()

                interstitialAd = null
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                L.show("Interstitial", "onAdFailedToShowFullScreenContent")
                processError(adError.code)
            }
        }

    /**
     * With isSpend true no ad is shown and onNeedOpen is called instead; with no ad held nothing
     * happens.
     */
    fun show(activity: Activity?, isSpend: Boolean, onNeedOpenSubscriptionBanner: OnNeedOpenSubscriptionBanner?) {
        if (!isSpend) {
            interstitialAd?.show(activity!!)
        } else onNeedOpenSubscriptionBanner?.onNeedOpen()
    }

    interface OnNeedOpenSubscriptionBanner {
        fun onNeedOpen()
    }
}
