/*
 * Wires BillingRepository from its parts as the app does and runs a restore against a local
 * BackendServer. Kotlin runs property initializers and init blocks top to bottom. So the first
 * init sets the HMAC key property before HmacEncoder and everything after it is built. The second
 * sets the host property, network state and signed-in id before billing, the only late field, is
 * assigned. @After clears the host property and closes the server, because system properties
 * outlive the test in the JVM.
 */
package billing

import android.app.Application
import app.analytics.AnalyticsLogger
import app.analytics.AppsFlyerEventUtils
import app.analytics.FirebaseEventUtils
import app.billing.BillingRequestsHandler
import app.billing.api.BillingApi
import app.billing.error.BillingError
import app.billing.error.NetworkMonitor
import app.billing.error.NetworkState
import app.billing.error.Result
import app.billing.storage.BillingStorage
import app.billing3.ProductRepository
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.requests.RemoteConfigRequestsHandler
import app.remoteconfig2.AppInfoService
import app.remoteconfig3.RemoteConfigCache
import billing2.BillingManager
import com.peldatec.scanandtranslate.data.billing.security.HmacEncoder
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.network.NetworkClientFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import signin.SignInCache
import standins.BackendServer

/**
 * The billing and quota graph of the current version against the stand-ins: Play Billing (unpaid)
 * and the local backend server (real free-attempt counters, no purchases, every receipt refused).
 */
// native-lib loads once per JVM: this test shares the NATIVE-graphics sandbox of the other tests that load it
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class BillingFlowTest {
    private val context = RuntimeEnvironment.getApplication()

    init {
        // the native-lib stand-in's setting for the HMAC key (any non-empty text: the stand-in server checks nothing)
        System.setProperty("nativelib.HmacEncoder.stringFromJNI", "local-test-key")
    }
    /**
     * A new server per test instance; stop() closes it.
     */
    private val server = BackendServer()
    // the code's own backend URL; the one host setting points it at the local stand-in
    private val retrofit = Retrofit.Builder().baseUrl("https://api.service.example/")
        .client(OkHttpClient.Builder().addInterceptor(NetworkClientFactory.hostInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    private val signInCache = SignInCache(context)
    private val analytics = AnalyticsLogger()
    private val storage = BillingStorage(context)
    private val hmac = HmacEncoder(context)
    private val remoteConfigCache = RemoteConfigCache(context)
    private val network = NetworkMonitor(context)
    private val remoteConfig = RemoteConfigRepository(context, network, remoteConfigCache,
        RemoteConfigRequestsHandler(hmac, retrofit.create(AppInfoService::class.java)), analytics)
    private val requests = BillingRequestsHandler(hmac, retrofit.create(BillingApi::class.java), signInCache,
        FirebaseEventUtils(context), storage, context)
    /**
     * The same billingManager goes to BillingRepository, PurchaseRepository and RestoreRepository.
     */
    private val billingManager = BillingManager(context, storage, signInCache, hmac, analytics, AppsFlyerEventUtils(context))
    private val billing: BillingRepository

    init {
        System.setProperty(NetworkClientFactory.HOSTS_PROPERTY, server.baseUrl())
        // NetworkState is a single shared instance; it is marked connected here and never reset by
        // this test.
        NetworkState.instance.setNetworkConnected(true)
        // signInCache is handed to PurchaseRepository and RestoreRepository, and the id goes in
        // before they are built.
        signInCache.saveId("user-1")
        billing = BillingRepository(network, billingManager, ProductRepository(storage, remoteConfigCache),
            PurchaseRepository(signInCache, billingManager, requests, storage, analytics),
            RestoreRepository(requests, billingManager, storage, signInCache, analytics),
            PremiumStatusChecker(storage, analytics), remoteConfig)
    }

    @After
    fun stop() {
        // Cleared so that later tests in the same JVM do not reach this closed server through the
        // property.
        System.clearProperty(NetworkClientFactory.HOSTS_PROPERTY)
        server.close()
    }

    @Test
    fun restoreWithNoPurchasesFindsNothing() = runBlocking {
        // toList collects until the flow completes and runBlocking waits for it, so results holds
        // every emission in order.
        val results = billing.observeRestoredPurchases().toList()
        assertEquals(Result.Empty, results[0])
        // Empty comes first; with no purchases on the server, the flow ends in a failure carrying
        // NoEntitlementsReceivedError.
        assertTrue((results[1] as Result.Failure).error is BillingError.NoEntitlementsReceivedError)
        // server.calls holds the requested paths, so this shows the restore reached the server.
        assertTrue(server.calls.contains("/gp_get_user_purchases"))
        // A failed restore leaves the user not premium.
        assertFalse(billing.isPremium())
    }
}
