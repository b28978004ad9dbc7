package com.peldatec.scanandtranslate.ui.banner

import jobs8.Graph
import ads.zonetype.request.AdsZoneTypeRequestHandler
import adszonetype.UserAdsZoneTypeApi
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.adsconfig.AdsConfigRepository
import app.adsprefs.AdsPreferences
import app.analytics.AnalyticsEventTracker
import app.analytics.AnalyticsLogger
import app.analytics.AppsFlyerEventUtils
import app.analytics.FacebookEventUtils
import app.analytics.FirebaseEventUtils
import app.attempts.LocalAttemptsStore
import app.attempts.mapping.AttemptsRepository
import app.billing.BillingRequestsHandler
import app.billing.api.BillingApi
import app.billing.backend.BillingBackendService
import app.billing.error.NetworkMonitor
import app.billing.error.NetworkState
import app.billing.storage.BillingStorage
import app.billing3.ProductRepository
import app.network.NetworkClientFactory
import app.purchase.PurchaseOption
import app.quota.AttemptLimiter
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.requests.RemoteConfigRequestsHandler
import app.remoteconfig2.AppInfoService
import app.remoteconfig3.RemoteConfigCache
import app.state.AppCache
import attempts.AttemptsRequestsHandler
import billing.BillingRepository
import billing.PremiumStatusChecker
import billing.PurchaseRepository
import billing.RestoreRepository
import billing2.BillingManager
import cache.AttemptsCache
import com.peldatec.scanandtranslate.data.ads.AdsRepository
import com.peldatec.scanandtranslate.data.billing.security.HmacEncoder
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel.BannerEvent
import consent.store.ConsentPreferences
import okhttp3.OkHttpClient
import org.junit.After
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import signin.SignInCache
import standins.BackendServer

/**
 * The paywall's jobs through SubscriptionBannerViewModel against the stand-ins (Play Billing ends
 * every purchase unpaid, the backend has nothing to restore): buy, restore, get more scans.
 */
// native-lib loads once per JVM: this test shares the NATIVE-graphics sandbox of the other tests that load it
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class PaywallJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    private val graph = Graph(context)
    private val billing = graph.billing
    private val events = mutableListOf<BannerEvent>()
    private val viewModel: SubscriptionBannerViewModel

    init {
        // the Facebook SDK comes up from the manifest's init provider, as in the app
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, context.packageName + ".FacebookInitProvider")
        viewModel = SubscriptionBannerViewModel(billing, graph.attempts,
            SavedStateHandle(mapOf("openedType" to "_settings", "HAS_REWARDED_VIDEO_BUTTON" to true)),
            FirebaseEventUtils(context), graph.analytics, graph.ads, graph.remoteConfig,
            AnalyticsEventTracker(AppsFlyerEventUtils(context), FirebaseEventUtils(context), FacebookEventUtils(context)))
        viewModel.bannerEvents.subscribe { events.add(it) }
    }

    @After
    fun stop() = graph.close()

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aPurchaseEndsUnpaidAndTheBannerStaysOpen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.purchaseProduct(PurchaseOption.Lifetime("iprecognition", ""), activity)
        waitFor { events.any { it is BannerEvent.OnErrorHandled } }
        assertTrue(events.toString(), events.any { it is BannerEvent.OnErrorHandled })
        assertFalse(events.any { it is BannerEvent.OnCloseBanner || it is BannerEvent.OnPurchaseStarted })
        assertFalse(viewModel.isLoading.get())
        assertFalse(billing.isPremium())
    }

    @Test
    fun restoreFindsNothingToRestore() {
        viewModel.restorePurchaseClick()
        waitFor { events.isNotEmpty() }
        // SubscriptionBannerFragment shows "restore failed" for this event and keeps the banner
        assertTrue(events.toString(), events.single() is BannerEvent.OnNoEntitlements)
        assertFalse(viewModel.isLoading.get())
    }

    @Test
    fun allScansOpensTheScanPacksSheet() {
        assertTrue(viewModel.hasRewardedVideoButton.get())
        viewModel.onAllScansClick()
        assertTrue(events.single() is BannerEvent.OnAllScansClick)
    }
}
