package com.peldatec.scanandtranslate.data.ads

import adevents.AdsLoadEvent
import ads.AdResult
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.interstitial.InterstitialStatus
import app.ads2.AdsController
import app.ads.banner.BannerState
import app.ads3.RewardedAdStatus
import app.adsconfig.AdsConfigRepository
import app.adsprefs.AdsPreferences
import app.analytics.AnalyticsLogger
import app.billing.error.NetworkMonitor
import app.state.AppCache
import billing.BillingRepository
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import consent.RegulationType
import consent.store.ConsentPreferences
import gdpr.GdprStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The ads repository of the current version (written from its callers: the component builds it
 * with (BillingRepository, AdsConfigRepository, AdsPreferences, NetworkMonitor, ConsentPreferences,
 * AppCache, AnalyticsLogger); MainActivity observes it and asks for the GDPR alert through
 * [adStateStream]; the screens load and read the banner and the rewarded ad). It drives
 * app.ads2.AdsController (banner, rewarded, interstitial and native ads, or the app's own
 * subscribe layouts in their place) with one AdMob request carrying the consent extras of the
 * user's ads zone, and forwards its states. Premium users load no ad. The older
 * com.peldatec.scanandtranslate.ads.AdsRepository gives the zone and consent rules.
 */
class AdsRepository(
    private val billingRepository: BillingRepository,
    private val adsConfigRepository: AdsConfigRepository,
    private val adsPreferences: AdsPreferences,
    private val networkMonitor: NetworkMonitor,
    private val consentPreferences: ConsentPreferences,
    private val appCache: AppCache,
    private val analytics: AnalyticsLogger,
) : DefaultLifecycleObserver {

    /** What MainActivity does with the GDPR alert. */
    sealed class Action {
        object Dismiss : Action()

        /** Asks for the GDPR consent; [action] takes the user's answer. */
        class ShowGdprAlert(val action: GdprAction) : Action()
    }

    fun interface GdprAction {
        fun onResult(accepted: Boolean)
    }

    private val actions = PublishSubject.create<Action>()
    private val bannerStatus = BehaviorSubject.createDefault<BannerState>(BannerState.Hidden.INSTANCE)
    private val rewardedStatus = BehaviorSubject.createDefault<RewardedAdStatus>(RewardedAdStatus.Idle.instance)
    private val interstitialStatus = BehaviorSubject.createDefault<InterstitialStatus>(InterstitialStatus.Unavailable.INSTANCE)
    private val loadEvents = PublishSubject.create<AdsLoadEvent>()
    private val zoneTypes = BehaviorSubject.createDefault(adsPreferences.zoneType)

    private var context: Context? = null
    private var initRequested = false
    private var controller: AdsController? = null

    init {
        rewardedStatus.subscribe { status ->
            when (status) {
                is RewardedAdStatus.Loading -> loadEvents.onNext(AdsLoadEvent.Loading)
                is RewardedAdStatus.Loaded -> loadEvents.onNext(AdsLoadEvent.Loaded(true))
                is RewardedAdStatus.Dismissed -> loadEvents.onNext(AdsLoadEvent.Closed)
                is RewardedAdStatus.LoadingError -> status.error?.let { loadEvents.onNext(AdsLoadEvent.LoadFailed(it)) }
                is RewardedAdStatus.ShowError -> loadEvents.onNext(AdsLoadEvent.ShowFailed(status.showError))
                else -> Unit
            }
        }
    }

    /** MainActivity's stream: show or dismiss the GDPR alert. */
    val adStateStream: Observable<Action>
        @JvmName("getActionStream") get() = actions

    /** The banner's state, for the screens that show it. */
    fun getAdStateStream(): Observable<BannerState> = bannerStatus

    /** The rewarded ad's load and show events. */
    fun getAdEvents(): Observable<AdsLoadEvent> = loadEvents

    /** How the interstitial shown after a translation ended. */
    fun getInterstitialEvents(): Observable<AdResult> = interstitialStatus.skip(1).map { status ->
        when (status) {
            // Shown(true) is the app's subscribe layout in place of the ad.
            is InterstitialStatus.Shown -> AdResult.Closed(!status.isSubscribeBanner)
            is InterstitialStatus.Hidden -> AdResult.Dismissed
            else -> AdResult.NotReady
        }
    }

    fun getNativeAdStates(): Observable<RewardedAdStatus> = rewardedStatus

    val adsZoneTypeFlow: Observable<RegulationType>
        get() = zoneTypes

    val startBannerCount: Int
        get() = consentPreferences.startBannerCount

    fun getConsentRegion(): RegulationType = adsPreferences.zoneType

    override fun onCreate(owner: LifecycleOwner) {
        (owner as? Context)?.let { context = it.applicationContext }
        if (initRequested) initAds()
    }

    override fun onResume(owner: LifecycleOwner) {
        // An alert asked for while MainActivity was not resumed was dropped there: ask again.
        if (needsGdprConsent()) requestGdprConsent()
    }

    /**
     * Builds the controllers with the consent extras; before a context is known it only records the
     * request. No ad is requested while the zone is unknown or a GDPR answer is missing.
     */
    fun initAds() {
        initRequested = true
        val context = context ?: return
        if (billingRepository.isPremium() || adsPreferences.zoneType == RegulationType.UNKNOWN || needsGdprConsent()) return
        val controller = controller ?: AdsController(context, analytics).also {
            controller = it
            it.bannerStatus.subscribe(bannerStatus::onNext)
            it.rewardedStatus.subscribe(rewardedStatus::onNext)
            it.interstitialStatus.subscribe(interstitialStatus::onNext)
        }
        if (!controller.isInitialized) controller.init(consentExtras())
    }

    /**
     * Fetches the ads zone when none is stored, asks for the GDPR consent when the zone needs it
     * and none was given, and otherwise loads the banner.
     */
    fun loadAds() {
        if (billingRepository.isPremium()) {
            bannerStatus.onNext(BannerState.Hidden.INSTANCE)
            return
        }
        if (adsPreferences.zoneType == RegulationType.UNKNOWN) {
            MainScope().launch {
                zoneTypes.onNext(adsConfigRepository.updateZoneType())
                continueLoad()
            }
        } else {
            continueLoad()
        }
    }

    private fun continueLoad() {
        if (adsPreferences.zoneType == RegulationType.UNKNOWN) {
            // no zone (the request failed): nothing loads until a zone is known
            return
        } else if (needsGdprConsent()) {
            requestGdprConsent()
        } else {
            initAds()
            loadBanner()
        }
    }

    private fun needsGdprConsent(): Boolean =
        !billingRepository.isPremium() &&
            adsPreferences.zoneType.isGdpr &&
            consentPreferences.gdprStatus == GdprStatus.UNKNOWN

    private fun requestGdprConsent() {
        analytics.logViewAlertGdpr()
        actions.onNext(Action.ShowGdprAlert { accepted -> onGdprResult(accepted) })
    }

    private fun onGdprResult(accepted: Boolean) {
        // The choice is stored before the load, whose request carries it.
        consentPreferences.gdprStatus = if (accepted) GdprStatus.ACCEPTED else GdprStatus.DECLINED
        if (accepted) analytics.logAlertGdprYes() else analytics.logAlertGdprNo()
        actions.onNext(Action.Dismiss)
        initAds()
        loadBanner()
    }

    private fun consentExtras(): Bundle {
        val extras = Bundle()
        when (adsPreferences.zoneType) {
            // "npa" is "1" unless the consent was accepted.
            RegulationType.GDPR -> extras.putString("npa", if (consentPreferences.gdprStatus == GdprStatus.ACCEPTED) "0" else "1")
            RegulationType.CCPA -> extras.putInt("gad_rdp", if (consentPreferences.ccpaAgreement) 0 else 1)
            else -> Unit
        }
        return extras
    }

    fun loadBanner() {
        if (billingRepository.isPremium()) {
            bannerStatus.onNext(BannerState.Hidden.INSTANCE)
            return
        }
        initAds()
        controller?.loadBanner()
    }

    fun showBannerAd() {
        loadBanner()
        controller?.showNativeBannerIfNeeded()
    }

    /** Releases the controllers; a later load builds them again. */
    fun destroyAds() {
        controller?.destroy()
    }

    fun loadRewardedAd() {
        if (billingRepository.isPremium()) return
        if (adsPreferences.zoneType == RegulationType.UNKNOWN) {
            // no zone yet (MainActivity's fetch has not answered): fetch the zone first, as
            // loadAds does, or the request is dropped and the sheet waits for it
            MainScope().launch {
                zoneTypes.onNext(adsConfigRepository.updateZoneType())
                if (adsPreferences.zoneType == RegulationType.UNKNOWN) return@launch
                if (needsGdprConsent()) requestGdprConsent() else loadRewardedAd()
            }
            return
        }
        initAds()
        controller?.requestRewarded()
    }

    /** The full-screen ad of the attempts sheet: the rewarded ad, whose states getNativeAdStates gives. */
    fun loadInterstitial() {
        if (billingRepository.isPremium() || context == null) {
            loadEvents.onNext(AdsLoadEvent.Loaded(false))
            return
        }
        loadRewardedAd()
    }

    fun isAdLoaded(): Boolean = rewardedStatus.value is RewardedAdStatus.Loaded

    fun isConsentSettled(): Boolean = !needsGdprConsent()

    /** Lets the interstitial and the rewarded ad show in the activity (a missing one starts loading). */
    fun bindActivity(activity: AppCompatActivity) {
        if (context == null) context = activity.applicationContext
        if (billingRepository.isPremium()) return
        initAds()
        controller?.bindActivity(activity)
        controller?.bindRewardedActivity(activity)
    }

    /** The rewarded ad is given up after a billing error. */
    fun unbindActivity(activity: AppCompatActivity) {
        rewardedStatus.onNext(RewardedAdStatus.Idle.instance)
    }

    /** Forgets the stored zone, so the next load asks the consent-zone endpoint again. */
    fun clearRegulation() {
        adsPreferences.zoneType = RegulationType.UNKNOWN
        zoneTypes.onNext(RegulationType.UNKNOWN)
    }

    fun canShowAds(): Boolean = !billingRepository.isPremium()

    /** True once a session for a free user; counts the start banners shown. */
    fun canShowStartBanner(): Boolean {
        if (billingRepository.isPremium() || appCache.hasShowStartBanner()) return false
        appCache.setHasShowStartBanner(true)
        consentPreferences.incrementStartBannerCount()
        return true
    }

    /** The stored CCPA choice (agreed until refused). */
    fun hasCcpaConsent(): Boolean = consentPreferences.ccpaAgreement

    /** The CCPA choice of the settings screen. */
    fun saveConsent(accepted: Boolean) {
        consentPreferences.ccpaAgreement = accepted
        consentPreferences.setGadRdp(if (accepted) 0 else 1)
    }

    /** Forgets the GDPR answer, so the alert is asked for again. */
    fun resetConsent() {
        consentPreferences.gdprStatus = GdprStatus.UNKNOWN
    }
}
