/*
 * Checks when the ads repository asks for GDPR consent, and that a premium user loads no ads at
 * all. Each test gets a fresh Graph over the Robolectric application, closed after the test.
 * repository() wires an AdsConfigRepository over a chosen zone API and attaches the repository to
 * a running activity's lifecycle. Results that arrive off the main thread are awaited with
 * waitFor. The stored zone type lives in the application's AdsPreferences and so outlasts a single
 * repository, which is why the second half of the GDPR test resets it before building a new one.
 */
package com.peldatec.scanandtranslate.data.ads

import adevents.AdsLoadEvent
import ads.zonetype.request.AdsZoneTypeRequestHandler
import adszonetype.UserAdsZoneTypeApi
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import app.ads.banner.BannerState
import app.adsconfig.AdsConfigRepository
import app.adsprefs.AdsPreferences
import app.billing.error.NetworkMonitor
import app.purchase.PremiumStatus
import app.state.AppCache
import com.peldatec.scanandtranslate.data.ads.zonetype.model.UserAdsZoneTypeResponse
import com.peldatec.scanandtranslate.data.ads.zonetype.model.UserAdsZoneTypeResponseData
import consent.store.ConsentPreferences
import com.peldatec.scanandtranslate.Graph
import gdpr.GdprStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The ads repository against the stand-ins: the consent-zone endpoint of the local backend (no
 * regulated zone) or a zone reply that needs GDPR consent, AdMob answering "no ad", and Play
 * Billing (unpaid unless the test sets a premium status itself).
 */
// native-lib loads once per JVM: this test shares the NATIVE-graphics sandbox of the other tests that load it
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class AdsRepositoryTest {
    /**
     * JUnit creates a new instance for each test, so each test builds its own Graph, backend,
     * analytics and billing from these initialisers.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val graph = Graph(context)
    private val server = graph.backend
    private val analytics = graph.analytics
    private val network = NetworkMonitor(context)
    private val billing = graph.billing

    @After
    fun stop() = graph.close()

    /**
     * A zone API that answers at once with a fixed reply. The GDPR test uses it in place of the
     * backend's endpoint to reach the consent alert.
     */
    private val gdprZone = object : UserAdsZoneTypeApi {
        override suspend fun getZoneType(url: String) =
            UserAdsZoneTypeResponse(200, "ok", UserAdsZoneTypeResponseData(1, 0, 0, 0))
    }

    /** The repository as the component builds it, observed by an activity as MainActivity does. */
    private fun repository(zoneApi: UserAdsZoneTypeApi = graph.retrofit.create(UserAdsZoneTypeApi::class.java)): AdsRepository {
        // The config repository and the ads repository share this one preferences object, so the
        // zone type one of them stores is what the other reads.
        val adsPreferences = AdsPreferences(context)
        val repository = AdsRepository(billing, AdsConfigRepository(AdsZoneTypeRequestHandler(zoneApi), adsPreferences, analytics),
            adsPreferences, network, ConsentPreferences(context), AppCache(context), analytics)
        // setup() drives the activity to resumed. addObserver then replays the lifecycle events up
        // to that state, so the repository sees a started owner before loadAds is called.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycle.addObserver(repository)
        return repository
    }

    /**
     * Polls up to 200 times, about four seconds of sleeping, idling the main looper each round. On
     * timeout it returns silently and the caller's assertions report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun gdprAlertIsAskedForOnlyWhenTheZoneNeedsIt() {
        val none = repository()
        val noneActions = mutableListOf<AdsRepository.Action>()
        none.adStateStream.subscribe { noneActions.add(it) }
        none.loadAds()
        // Waits until the backend logged a GDPR zone request and the NONE answer was stored.
        waitFor { server.calls.any { it.contains("GDPR") } && AdsPreferences(context).zoneType.name == "NONE" }
        // One more idle delivers anything posted after the preference was written, so the empty
        // check below is not made too early.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(noneActions.isEmpty())

        // Starts the second repository from an unknown zone instead of the NONE the first one
        // stored.
        AdsPreferences(context).zoneType = consent.RegulationType.UNKNOWN
        val gdpr = repository(gdprZone)
        val actions = mutableListOf<AdsRepository.Action>()
        gdpr.adStateStream.subscribe { actions.add(it) }
        gdpr.loadAds()
        waitFor { actions.isNotEmpty() }
        // single() also fails if more than one action was emitted.
        val ask = actions.single() as AdsRepository.Action.ShowGdprAlert
        assertFalse(gdpr.isConsentSettled())

        // Declining through the alert's own callback should emit Dismiss, store DECLINED and
        // settle consent.
        ask.action.onResult(false)
        assertEquals(AdsRepository.Action.Dismiss, actions.last())
        assertEquals(GdprStatus.DECLINED, ConsentPreferences(context).gdprStatus)
        assertTrue(gdpr.isConsentSettled())
    }

    @Test
    fun premiumUserLoadsNoAd() {
        // Set on the shared billing subject before the repository is built, so the repository sees
        // premium from its first subscription.
        billing.getPremiumStatusSubject().onNext(PremiumStatus.AcknowledgedLifetimePremium)
        val repository = repository()
        val banners = mutableListOf<BannerState>()
        val events = mutableListOf<AdsLoadEvent>()
        repository.getAdStateStream().subscribe { banners.add(it) }
        repository.getAdEvents().subscribe { events.add(it) }

        repository.loadAds()
        repository.loadBanner()
        repository.loadRewardedAd()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(banners.all { it is BannerState.Hidden })
        assertTrue(events.isEmpty())
        assertFalse(server.calls.any { it.contains("GDPR") })
    }
}
