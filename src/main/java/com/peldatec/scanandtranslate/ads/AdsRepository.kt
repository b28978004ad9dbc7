/*
 * Ties ad loading to the user's privacy zone and consent choice. Zone updates from ZoneRepository
 * are written to ConsentStore and may start a GDPR consent request. The user's answer comes back
 * on gdprOptionSubject, is stored, and then triggers loadAds, which passes the consent as banner
 * request parameters. Lifecycle callbacks pause and stop the banner, ask for consent again on
 * resume, and dispose the Rx subscriptions on destroy. ConsentStore holds the shared zone and
 * consent state, and AdBanner is used through static calls.
 */
package com.peldatec.scanandtranslate.ads

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.peldatec.scanandtranslate.ads.storage.ConsentStore
import com.peldatec.scanandtranslate.ads.consent.ConsentStatus
import com.peldatec.scanandtranslate.ads.consent.GdprConsentManager
import com.peldatec.scanandtranslate.ads.consent.GdprConsentRequest
import com.peldatec.scanandtranslate.ads.banner.AdBanner
import com.peldatec.scanandtranslate.ads.banner.listener.AdsInitListener
import com.peldatec.scanandtranslate.ads.zone.ZoneRepository
import com.peldatec.scanandtranslate.ads.zonetype.model.ZoneType
import com.peldatec.scanandtranslate.analytics.AdsAnalytics
import com.peldatec.scanandtranslate.analytics.Analytics
import com.peldatec.scanandtranslate.config.AppConfig
import com.peldatec.scanandtranslate.config.event.isReset
import com.peldatec.scanandtranslate.signals.AdsStartSignals
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AdsRepository(
    private val context: Context,
    private val appSettings: AppConfig,
    private val zoneRepository: ZoneRepository,
    private val consentStore: ConsentStore,
    private val gdprConsentManager: GdprConsentManager,
    private val adsAnalytics: AdsAnalytics,
    adsSignals: AdsStartSignals,
) : LifecycleObserver, AdsInitListener {

    /**
     * Holds the four subscriptions made in init. Only onDestroy disposes them.
     */
    private val disposables = CompositeDisposable()

    // RxBus
    val gdprOptionSubject: PublishSubject<AdsEvent> = PublishSubject.create()

    init {
        disposables.add(
            zoneRepository.zoneTypeSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        ZoneType.GDPR -> setGdprZone()
                        ZoneType.UNKNOWN -> Unit
                        ZoneType.CCPA -> setCcpaZone()
                        ZoneType.NONE -> setNoZone()
                        null -> Unit
                    }

                    // Resets the subject to UNKNOWN after each real zone is handled. If that
                    // UNKNOWN comes back to this subscriber, it matches the no-op branch and fails
                    // this check, so nothing is emitted again.
                    if (it != ZoneType.UNKNOWN) {
                        zoneRepository.zoneTypeSubject().onNext(ZoneType.UNKNOWN)
                    }
                }
        )
        disposables.add(
            gdprOptionSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    when (event) {
                        is AdsEvent.OnGdprOptionSelected -> {
                            // Consent is stored before loadAds because loadAds reads it to build
                            // its parameters. For example, an accepted GDPR choice gives npa "0".
                            applyConsentChoice(event.accepted)
                            loadAds()
                            // The request is cancelled once an answer has arrived, whether
                            // accepted or declined.
                            gdprConsentManager.cancelRequest()

                            if (event.accepted) {
                                Analytics.logGdprAccepted(context)
                                adsAnalytics.trackGdprAccepted()
                            } else {
                                Analytics.logGdprDeclined(context)
                                adsAnalytics.trackGdprDeclined()
                            }
                        }
                        else -> Unit
                    }

                }
        )
        disposables.add(
            adsSignals.readyChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { ready ->
                    if (ready) {
                        // Each true signal launches resetZone in a new MainScope. That scope is
                        // not kept, so disposing the subscriptions does not cancel it.
                        MainScope().launch { zoneRepository.resetZone() }
                    }
                }
        )
        disposables.add(
            appSettings.settingsChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event.isReset()) {
                        // A settings reset removes the banner through cleanupAds.
                        cleanupAds()
                    }
                }
        )

        // A stored zone of UNKNOWN does nothing here; the code then waits for the zone subject.
        // For a known zone, it asks for consent when the zone needs it and none is stored, and
        // loads ads otherwise.
        if (!appSettings.isAdFree) {
            val zone = zoneType.takeIf { it != ZoneType.UNKNOWN }
            zone?.let {
                if (it.requiresConsent() && !hasConsentChoice()) {
                    requestGdprConsent()
                } else {
                    loadAds()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Clears the listener so that setAdsInitialized is not called while paused. onResume may
        // register it again.
        AdBanner.setInitListener(null)
        if (AdBanner.isInitialized()) {
            AdBanner.getInstance().pause()
            AdBanner.getInstance().stop(context.applicationContext)
        }

        gdprConsentManager.cancelRequest()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (!appSettings.isAdFree) {
            // requestGdprConsent does its own check and asks only in the GDPR zone with no stored
            // choice. The SDK listener is set up only when consent is not required or a choice
            // exists.
            requestGdprConsent()
            if (!zoneType.requiresConsent() || hasConsentChoice()) {
                initAdsSdk()
            }
        }
    }

    fun cleanupAds() {
        if (AdBanner.isInitialized()) {
            AdBanner.getInstance().cleanup(context.applicationContext)
        }
    }

    /**
     * Read from ConsentStore on every access, so the zone setters below take effect at once for
     * every other method.
     */
    val zoneType: ZoneType
        get() = consentStore.getZone()

    val zoneTypeObservable
        get() = zoneRepository.zoneTypeSubject()

    private fun requestGdprConsent() {
        if (zoneType == ZoneType.GDPR && !hasConsentChoice()) {
            gdprConsentManager.requestConsent(GdprConsentRequest(gdprOptionSubject))
            adsAnalytics.logGdprRequest()
            Analytics.logGdprRequested(context)
        }
    }

    private fun hasConsentChoice(): Boolean {
        // Any stored status other than UNKNOWN counts as a choice, including DECLINED.
        return consentStore.getConsentStatus() != ConsentStatus.UNKNOWN
    }

    private fun setCcpaZone() {
        // The previous zone is read before it is overwritten. A change is logged only from a
        // known, different zone: NONE to CCPA is logged, but UNKNOWN to CCPA or CCPA to CCPA is
        // not.
        val previousZone = zoneType
        if (previousZone != ZoneType.UNKNOWN && previousZone != ZoneType.CCPA) {
            adsAnalytics.logZoneChange(previousZone, ZoneType.CCPA)
            Analytics.logZoneChange(
                context,
                previousZone.toString(),
                ZoneType.CCPA.toString(),
            )
        }
        consentStore.setZone(ZoneType.CCPA)
    }

    private fun setGdprZone() {
        val previousZone = zoneType
        // The zone must be stored before requestGdprConsent runs, because that method checks that
        // zoneType is GDPR.
        consentStore.setZone(ZoneType.GDPR)
        requestGdprConsent()
        if (previousZone != ZoneType.UNKNOWN && previousZone != ZoneType.GDPR) {
            adsAnalytics.logZoneChange(previousZone, ZoneType.GDPR)
            Analytics.logZoneChange(
                context,
                previousZone.toString(),
                ZoneType.GDPR.toString(),
            )
        }
    }

    private fun setNoZone() {
        val previousZone = zoneType
        if (previousZone != ZoneType.UNKNOWN && previousZone != ZoneType.NONE) {
            adsAnalytics.logZoneChange(previousZone, ZoneType.NONE)
            Analytics.logZoneChange(
                context,
                previousZone.toString(),
                ZoneType.NONE.toString(),
            )
        }
        consentStore.setZone(ZoneType.NONE)
    }

    private fun loadAds() {
        // Loads only when ads are not turned off and AdBanner is not yet initialized. Repeated
        // calls after initialization do nothing.
        if (!appSettings.isAdFree && !AdBanner.isInitialized()) {
            val adParams = Bundle()
            when (zoneType) {
                ZoneType.GDPR -> {
                    // npa is "1" for both DECLINED and UNKNOWN, since only an accepted status
                    // gives "0".
                    adParams.putString(
                        "npa", if (consentStore.getConsentStatus().isAccepted) "0" else "1"
                    )
                }
                ZoneType.CCPA -> {
                    // "gad_rdp" is 0 when isAdsAccepted is true and 1 otherwise.
                    adParams.putInt(
                        "gad_rdp",
                        if (consentStore.isAdsAccepted) 0 else 1
                    )
                }
                ZoneType.UNKNOWN -> {}
                ZoneType.NONE -> {}
            }
            AdBanner.load(context.applicationContext, adParams)
        }
    }

    private fun initAdsSdk() {
        // If the SDK is already up, listeners are notified straight away through
        // setAdsInitialized. Otherwise this object waits as AdBanner's init listener.
        if (AdBanner.isInitialized()) {
            setAdsInitialized(true)
        } else {
            AdBanner.setInitListener(this)
        }
    }

    @Suppress("unused")
    fun setAdsConsent(isAccepted: Boolean) {
        adsAnalytics.logAdsConsent(isAccepted)
        Analytics.logConsentSet(context, isAccepted)
    }

    /**
     * GDPR maps the choice to ACCEPTED or DECLINED. CCPA writes the boolean and the 1/0 flag
     * together. In any other zone nothing is stored and the call is only logged.
     */
    fun applyConsentChoice(accepted: Boolean) {
        when (zoneType) {
            ZoneType.GDPR -> consentStore.setConsentStatus(
                if (accepted) {
                    ConsentStatus.ACCEPTED
                } else {
                    ConsentStatus.DECLINED
                }
            )
            ZoneType.CCPA -> {
                consentStore.setAdsAccepted(accepted)
                consentStore.setAdsAcceptedFlag(if (accepted) 1 else 0)
            }
            else -> adsAnalytics.logConsentChange(zoneType.name)
        }
    }

    val hasAdsConsent: Boolean
        get() = when (zoneType) {
            ZoneType.GDPR -> consentStore.getConsentStatus() == ConsentStatus.ACCEPTED
            ZoneType.CCPA -> consentStore.isAdsAccepted
            else -> {
                adsAnalytics.logConsentCheck(zoneType.name)
                true
            }
        }

    fun resetConsent() {
        consentStore.clear()
    }

    override fun setAdsInitialized(initialized: Boolean) {
        // Publishes on gdprOptionSubject. This class's own subscriber ignores the event, so it
        // reaches only other subscribers of the public subject.
        gdprOptionSubject.onNext(AdsEvent.OnAdInitializedOrRemoved(initialized))
    }

    /**
     * Events shared on gdprOptionSubject: the user's consent answer and the ad SDK's init state.
     */
    sealed class AdsEvent {
        data class OnGdprOptionSelected(val accepted: Boolean) : AdsEvent()
        data class OnAdInitializedOrRemoved(val initialized: Boolean) : AdsEvent()
    }
}
