package network

import android.app.Application
import android.os.Looper
import app.analytics.AnalyticsLogger
import app.analytics.AppsFlyerEventUtils
import app.analytics.FirebaseEventUtils
import app.billing.BillingRequestsHandler
import app.billing.error.BillingError
import app.billing.error.NetworkMonitor
import app.billing.error.NetworkState
import app.billing.error.Result
import app.billing.storage.BillingStorage
import app.billing3.ProductRepository
import app.language.AppDatabaseProvider
import app.language.LanguageInfoDaoFactory
import app.language.LanguageListLoader
import app.language.LanguageModel
import app.language2.LanguageRepository
import app.language2.LastUsedLanguageCache
import app.network.NetworkClientFactory
import app.premium.PremiumPromptReason
import app.premium.TranslateRepository
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.requests.RemoteConfigRequestsHandler
import app.remoteconfig3.RemoteConfigCache
import app.translation.TranslateRouter
import billing.BillingRepository
import billing.PremiumStatusChecker
import billing.PurchaseRepository
import billing.RestoreRepository
import billing2.BillingManager
import com.peldatec.scanandtranslate.data.billing.security.HmacEncoder
import com.peldatec.scanandtranslate.data.ml.mldata.translate.google.GoogleCloudTranslateHandler
import com.peldatec.scanandtranslate.data.ml.mldata.translate.jni.JniTranslateHandler
import com.peldatec.scanandtranslate.data.ml.mldata.translate.lingvanex.LingvanexTranslateHandler
import com.peldatec.scanandtranslate.data.ml.mldata.translate.microsoft.MicrosoftTranslateHandler
import di.AltTranslateApiModule
import di.BillingApiModule
import di.GsonModule
import di.HttpClientModule
import di.LingvanexApiModule
import di.NetworkModule
import di.OfflineTranslateApiModule
import di.RemoteConfigApiModule
import di.RetrofitModule
import di.TranslateApiModule
import firebase.FirebaseTranslateHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import signin.SignInCache
import standins.LocalServices

/**
 * TranslateRepository joined from the tree's classes as the component joins them (di modules,
 * handlers, router, the billing graph), against the local
 * stand-ins: the user is not signed in and unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class RepositoryJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val services = LocalServices()
    private val analytics = AnalyticsLogger()

    init {
        System.setProperty(NetworkClientFactory.HOSTS_PROPERTY, services.baseUrl())
        System.setProperty("nativelib.HmacEncoder.stringFromJNI", "local-test-key")
    }

    private val retrofit = RetrofitModule.provideRetrofitBuilder(GsonModule.provideGson(),
        HttpClientModule.provideHttpClient(NetworkModule.instance.createEmptyInterceptor()))
    private val storage = BillingStorage(context)
    private val signInCache = SignInCache(context)
    private val hmac = HmacEncoder(context)
    private val remoteConfigCache = RemoteConfigCache(context)
    private val networkMonitor = NetworkMonitor(context)
    private val remoteConfig = RemoteConfigRepository(context, networkMonitor, remoteConfigCache,
        RemoteConfigRequestsHandler(hmac, RemoteConfigApiModule.provideRemoteConfigApi(retrofit)), analytics)
    private val languages = LanguageRepository(LanguageListLoader(LanguageInfoDaoFactory.provideLanguageInfoDao(
        AppDatabaseProvider.provideDatabase(context)), context), LastUsedLanguageCache(context), context)

    @After
    fun tearDown() {
        services.close()
        System.clearProperty(NetworkClientFactory.HOSTS_PROPERTY)
    }

    private fun billing(): BillingRepository {
        val requests = BillingRequestsHandler(hmac, BillingApiModule.provideBillingApi(retrofit), signInCache,
            FirebaseEventUtils(context), storage, context)
        val manager = BillingManager(context, storage, signInCache, hmac, analytics, AppsFlyerEventUtils(context))
        return BillingRepository(networkMonitor, manager, ProductRepository(storage, remoteConfigCache),
            PurchaseRepository(signInCache, manager, requests, storage, analytics),
            RestoreRepository(requests, manager, storage, signInCache, analytics),
            PremiumStatusChecker(storage, analytics), remoteConfig)
    }

    private fun translateRepository(billing: BillingRepository) = TranslateRepository(TranslateRouter(
        LingvanexTranslateHandler(LingvanexApiModule.provideLingvanexApi(retrofit), context),
        JniTranslateHandler(AltTranslateApiModule.provideAltTranslateApi(retrofit), context),
        FirebaseTranslateHandler(),
        GoogleCloudTranslateHandler(TranslateApiModule.provideTranslateApi(retrofit), context),
        MicrosoftTranslateHandler(OfflineTranslateApiModule.provideOfflineTranslateApi(retrofit), context)
    ), billing, analytics)

    /** Collects a flow off the main thread while the main looper delivers Task listeners. */
    private fun <T> await(block: suspend () -> T): T = runBlocking {
        val job = async(Dispatchers.IO) { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        job.await()
    }

    private fun english() = languages.findLanguageByCode("en_GB")!!
    private fun spanish() = languages.findLanguageByCode("es_ES")!!

    private fun translate(repository: TranslateRepository, from: LanguageModel, to: LanguageModel) = await {
        repository.executeTranslate(from, to, "Hello world", PremiumPromptReason.FOR_DIFFERENT_PREMIUM_STATUS).toList()
    }

    @Test
    fun providersAreTriedFreeMicrosoftPaidMicrosoftThenLingvanex() {
        NetworkState.instance.setNetworkConnected(true)
        services.failing["/translate"] = 503
        val results = translate(translateRepository(billing()), english(), spanish())
        assertEquals("Hola Mundo", (results[1] as Result.Success).data.translatedText)
        assertEquals(listOf("/translate", "/translate", "/b1/api/v3/translate"), services.calls)

        services.failing["/b1/api/v3/translate"] = 408
        val failed = translate(translateRepository(billing()), english(), spanish())
        assertTrue("the last provider's failure is returned",
            (failed[1] as Result.Failure).error is BillingError.TimeoutHttpError)
    }
}
