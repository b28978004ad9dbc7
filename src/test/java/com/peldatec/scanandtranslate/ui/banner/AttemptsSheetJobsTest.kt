package com.peldatec.scanandtranslate.ui.banner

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
import com.peldatec.scanandtranslate.ui.banner.attempts.AttemptsBottomSheetViewModel
import com.peldatec.scanandtranslate.ui.banner.attempts.AttemptsBottomSheetViewModel.OuterEvent
import app.zalterix.RewardedVideoItem
import androidx.appcompat.app.AppCompatActivity
import consent.RegulationType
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
 * "Get more scans" on the attempts sheet against the stand-ins: the rewarded video (AdMob answers
 * "no ad") grants nothing and the sheet stops loading.
 */
// native-lib loads once per JVM: this test shares the NATIVE-graphics sandbox of the other tests that load it
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class AttemptsSheetJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    init {
        System.setProperty("nativelib.HmacEncoder.stringFromJNI", "local-test-key")
    }
    private val server = BackendServer()
    private val retrofit = Retrofit.Builder().baseUrl("https://api.service.example/")
        .client(OkHttpClient.Builder().addInterceptor(NetworkClientFactory.hostInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    private val analytics = AnalyticsLogger()
    private val billing: BillingRepository
    private val events = mutableListOf<OuterEvent>()
    private val viewModel: AttemptsBottomSheetViewModel
    private val ads: AdsRepository

    init {
        System.setProperty(NetworkClientFactory.HOSTS_PROPERTY, server.baseUrl())
        // the Facebook SDK comes up from the manifest's init provider, as in the app
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, context.packageName + ".FacebookInitProvider")
        NetworkState.instance.setNetworkConnected(true)
        val network = NetworkMonitor(context)
        val signInCache = SignInCache(context)
        signInCache.saveId("user-1")
        val storage = BillingStorage(context)
        val hmac = HmacEncoder(context)
        val remoteConfigCache = RemoteConfigCache(context)
        val remoteConfig = RemoteConfigRepository(context, network, remoteConfigCache,
            RemoteConfigRequestsHandler(hmac, retrofit.create(AppInfoService::class.java)), analytics)
        val requests = BillingRequestsHandler(hmac, retrofit.create(BillingApi::class.java), signInCache,
            FirebaseEventUtils(context), storage, context)
        val billingManager = BillingManager(context, storage, signInCache, hmac, analytics, AppsFlyerEventUtils(context))
        billing = BillingRepository(network, billingManager, ProductRepository(storage, remoteConfigCache),
            PurchaseRepository(signInCache, billingManager, requests, storage, analytics),
            RestoreRepository(requests, billingManager, storage, signInCache, analytics),
            PremiumStatusChecker(storage, analytics), remoteConfig)
        val adsPreferences = AdsPreferences(context)
        ads = AdsRepository(billing, AdsConfigRepository(AdsZoneTypeRequestHandler(retrofit.create(UserAdsZoneTypeApi::class.java)), adsPreferences, analytics),
            adsPreferences, network, ConsentPreferences(context), AppCache(context), analytics)
        val attempts = AttemptsRepository(signInCache,
            AttemptsRequestsHandler(hmac, retrofit.create(BillingBackendService::class.java), signInCache, context),
            AttemptsCache(context), AttemptLimiter(remoteConfig, LocalAttemptsStore(context, remoteConfig), analytics),
            analytics, billing)
        viewModel = AttemptsBottomSheetViewModel(attempts, billing, ads, analytics)
        viewModel.outerEvents.subscribe { events.add(it) }
    }

    @After
    fun stop() {
        System.clearProperty(NetworkClientFactory.HOSTS_PROPERTY)
        server.close()
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aRewardedVideoWithNoAdGrantsNothing() {
        // as MainActivity does: the ads know the activity and the consent zone (no regulated zone here)
        ads.bindActivity(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        ads.loadAds()
        waitFor { AdsPreferences(context).zoneType != RegulationType.UNKNOWN }
        val video = viewModel.packages.get()!!.last().data as RewardedVideoItem
        waitFor { video.visibility.get() }
        assertTrue("a bonus cycle is left today", video.visibility.get())

        video.onWatchClick()
        waitFor { events.isNotEmpty() && !video.buttonEnabled.get() }
        assertTrue(events.toString(), events.contains(OuterEvent.OnBillingError))
        assertFalse(events.any { it is OuterEvent.OnRewardedVideoCycleConsumed })
        assertFalse(video.buttonEnabled.get())
    }
}
