package jobs9

import ads.zonetype.request.AdsZoneTypeRequestHandler
import adszonetype.UserAdsZoneTypeApi
import android.app.Application
import android.os.Looper
import app.adsconfig.AdsConfigRepository
import app.adsprefs.AdsPreferences
import app.analytics.AnalyticsLogger
import app.analytics.AppsFlyerEventUtils
import app.analytics.FirebaseEventUtils
import app.billing.BillingRequestsHandler
import app.billing.api.BillingApi
import app.billing.error.NetworkMonitor
import app.billing.storage.BillingStorage
import app.billing3.ProductRepository
import app.network.NetworkClientFactory
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.requests.RemoteConfigRequestsHandler
import app.remoteconfig2.AppInfoService
import app.remoteconfig3.RemoteConfigCache
import app.state.AppCache
import billing.BillingRepository
import billing.PremiumStatusChecker
import billing.PurchaseRepository
import billing.RestoreRepository
import billing2.BillingManager
import com.peldatec.scanandtranslate.data.ads.AdsRepository
import com.peldatec.scanandtranslate.data.billing.security.HmacEncoder
import consent.store.ConsentPreferences
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import signin.SignInCache
import standins.BackendServer
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until the view model's coroutines (Room on its own threads) have settled. */
fun settle(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(5)
    }
}

/**
 * The ads repository as the component builds it (app/base/DaggerAppComponent.java), against the local backend
 * stand-in: unpaid billing, AdMob answering "no ad". [close] stops the backend.
 */
class Ads(context: Application) : AutoCloseable {
    private val server = BackendServer()
    val repository: AdsRepository

    init {
        System.setProperty(NetworkClientFactory.HOSTS_PROPERTY, server.baseUrl())
        System.setProperty("nativelib.HmacEncoder.stringFromJNI", "local-test-key")
        val retrofit = Retrofit.Builder().baseUrl("https://api.service.example/")
            .client(OkHttpClient.Builder().addInterceptor(NetworkClientFactory.hostInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create()).build()
        val analytics = AnalyticsLogger()
        val network = NetworkMonitor(context)
        val signInCache = SignInCache(context)
        val storage = BillingStorage(context)
        val hmac = HmacEncoder(context)
        val remoteConfigCache = RemoteConfigCache(context)
        val remoteConfig = RemoteConfigRepository(context, network, remoteConfigCache,
            RemoteConfigRequestsHandler(hmac, retrofit.create(AppInfoService::class.java)), analytics)
        val requests = BillingRequestsHandler(hmac, retrofit.create(BillingApi::class.java), signInCache,
            FirebaseEventUtils(context), storage, context)
        val billingManager = BillingManager(context, storage, signInCache, hmac, analytics, AppsFlyerEventUtils(context))
        val billing = BillingRepository(network, billingManager, ProductRepository(storage, remoteConfigCache),
            PurchaseRepository(signInCache, billingManager, requests, storage, analytics),
            RestoreRepository(requests, billingManager, storage, signInCache, analytics),
            PremiumStatusChecker(storage, analytics), remoteConfig)
        val adsPreferences = AdsPreferences(context)
        val zoneApi = retrofit.create(UserAdsZoneTypeApi::class.java)
        repository = AdsRepository(billing, AdsConfigRepository(AdsZoneTypeRequestHandler(zoneApi), adsPreferences, analytics),
            adsPreferences, network, ConsentPreferences(context), AppCache(context), analytics)
    }

    override fun close() {
        System.clearProperty(NetworkClientFactory.HOSTS_PROPERTY)
        server.close()
    }
}
