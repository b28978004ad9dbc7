/*
 * Builds the app's repositories by hand, each from the ones declared above it, into one object
 * that a test creates and then closes. Backend clients share one Retrofit whose host interceptor
 * leads the app's host to the loopback server that AppStart starts once per JVM. Property
 * initializers and init blocks run top to bottom. The HMAC key is set before HmacEncoder is built.
 * The translation key, network state and signed-in id are set in the last init, after the eager
 * fields and before the lazy ads and translate graphs are first read. close() frees the two Room
 * databases, and settle() pumps the main looper until a condition holds.
 */
package com.peldatec.scanandtranslate

import android.app.Application
import ads.zonetype.request.AdsZoneTypeRequestHandler
import adszonetype.UserAdsZoneTypeApi
import app.adsconfig.AdsConfigRepository
import app.adsprefs.AdsPreferences
import com.peldatec.scanandtranslate.data.ads.AdsRepository
import consent.store.ConsentPreferences
import app.premium.TranslateRepository
import app.translation.TranslateRouter
import com.peldatec.scanandtranslate.data.ml.mldata.translate.google.GoogleCloudTranslateHandler
import com.peldatec.scanandtranslate.data.ml.mldata.translate.jni.JniTranslateHandler
import com.peldatec.scanandtranslate.data.ml.mldata.translate.lingvanex.LingvanexTranslateHandler
import com.peldatec.scanandtranslate.data.ml.mldata.translate.microsoft.MicrosoftTranslateHandler
import di.AltTranslateApiModule
import di.GsonModule
import di.HttpClientModule
import di.LingvanexApiModule
import di.NetworkModule
import di.OfflineTranslateApiModule
import di.RetrofitModule
import di.TranslateApiModule
import firebase.FirebaseTranslateHandler
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import app.analytics.AnalyticsLogger
import app.analytics.AppsFlyerEventUtils
import app.analytics.FirebaseEventUtils
import app.attempts.LocalAttemptsStore
import app.attempts.mapping.AttemptsRepository
import app.billing.BillingRequestsHandler
import app.billing.api.BillingApi
import app.billing.backend.BillingBackendService
import app.billing.error.NetworkMonitor
import app.billing.error.NetworkState
import app.billing.error.Result
import app.billing.storage.BillingStorage
import app.billing3.ProductRepository
import app.common.BitmapCache
import app.help.CurrentBitmapRepository
import app.history.OcrHistoryRepository
import app.history2.TranslateHistoryRepository
import app.language.AppDatabaseProvider
import app.language.LanguageInfoDaoFactory
import app.language.LanguageListLoader
import app.language2.LanguageRepository
import app.language2.LastUsedLanguageCache
import app.menu.AppSettings
import app.mldb.FolderDaoFactory
import app.mldb.ImageDaoFactory
import app.mldb.MlDatabaseFactory
import app.mldb.TranslateInfoDaoFactory
import app.ocr.OcrRepository
import app.ocr2.OfflineTextRecognizer
import app.ocr2.OnlineOcrHandler
import app.ocr2.OpenAICombinedHandler
import app.quota.AttemptLimiter
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.requests.RemoteConfigRequestsHandler
import app.remoteconfig2.AppInfoService
import app.remoteconfig3.RemoteConfigCache
import app.state.AppCache
import app.state.HelpTracker
import app.state.PaidOcrGate
import attempts.AttemptsRequestsHandler
import billing.BillingRepository
import billing.PremiumStatusChecker
import billing.PurchaseRepository
import billing.RestoreRepository
import billing2.BillingManager
import cache.AttemptsCache
import com.peldatec.scanandtranslate.customview.bounds.BoundsView.CropArea
import com.peldatec.scanandtranslate.customview.bounds.BoundsView.CropResult
import com.peldatec.scanandtranslate.data.billing.security.HmacEncoder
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import signin.SignInCache
import com.peldatec.scanandtranslate.AppStart
import app.network.NetworkClientFactory
import okhttp3.OkHttpClient
import standins.BackendServer
import standins.LocalServices
import v4.OcrHandler
import java.io.File

/**
 * The app's data graph for the tests, built as app/base/DaggerAppComponent.java builds it, against the
 * stand-ins: the backend (free-scan counters, unpaid billing) and the OCR/translation hosts (tesseract, apertium).
 */
class Graph(val context: Application) : AutoCloseable {
    init {
        // Runs before any field below, so HmacEncoder and the request handlers that take it are
        // built with the key already set.
        System.setProperty("nativelib.HmacEncoder.stringFromJNI", "local-test-key")
    }

    // the stand-ins of the app's start (AppStart): one loopback server, the backend mounted on it,
    // the host setting pointing at it (set once per JVM, so close() leaves it)
    val services: LocalServices = AppStart.services()
    /**
     * Every Graph in the JVM shares this backend, so its users and recorded calls are cleared for
     * each new one.
     */
    val backend: BackendServer = AppStart.backend().apply { users.clear(); calls.clear() }
    // the app's backend host, led to the stand-ins by the host setting, as the component's client is
    val retrofit = Retrofit.Builder().baseUrl("https://api.service.example/")
        .client(OkHttpClient.Builder().addInterceptor(NetworkClientFactory.hostInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    /**
     * One AnalyticsLogger is passed to every component here that logs.
     */
    val analytics = AnalyticsLogger()
    val signInCache = SignInCache(context)
    val storage = BillingStorage(context)
    val hmac = HmacEncoder(context)
    val remoteConfigCache = RemoteConfigCache(context)
    /**
     * remoteConfig feeds billing and the attempt limiter, and its cache also feeds
     * ProductRepository and the gate, so all of them work from the same cache object.
     */
    val remoteConfig = RemoteConfigRepository(context, NetworkMonitor(context), remoteConfigCache,
        RemoteConfigRequestsHandler(hmac, retrofit.create(AppInfoService::class.java)), analytics)
    val requests = BillingRequestsHandler(hmac, retrofit.create(BillingApi::class.java), signInCache,
        FirebaseEventUtils(context), storage, context)
    /**
     * One billingManager serves BillingRepository, PurchaseRepository and RestoreRepository.
     */
    val billingManager = BillingManager(context, storage, signInCache, hmac, analytics, AppsFlyerEventUtils(context))
    val billing = BillingRepository(NetworkMonitor(context), billingManager, ProductRepository(storage, remoteConfigCache),
        PurchaseRepository(signInCache, billingManager, requests, storage, analytics),
        RestoreRepository(requests, billingManager, storage, signInCache, analytics),
        PremiumStatusChecker(storage, analytics), remoteConfig)
    /**
     * Attempts combine the server's counters through AttemptsRequestsHandler, a local
     * AttemptLimiter whose store reads the same remoteConfig, an AttemptsCache, and billing.
     */
    val attempts = AttemptsRepository(signInCache,
        AttemptsRequestsHandler(hmac, retrofit.create(BillingBackendService::class.java), signInCache, context),
        AttemptsCache(context), AttemptLimiter(remoteConfig, LocalAttemptsStore(context, remoteConfig), analytics),
        analytics, billing)
    /**
     * Private, because only the language loader and close() use it.
     */
    private val languagesDb = AppDatabaseProvider.provideDatabase(context)
    val languages = LanguageRepository(
        LanguageListLoader(LanguageInfoDaoFactory.provideLanguageInfoDao(languagesDb), context),
        LastUsedLanguageCache(context), context)
    /**
     * A second Room database, for translation history; close() closes it along with the language
     * database.
     */
    val db = MlDatabaseFactory.provide(context)
    val translations = TranslateHistoryRepository(TranslateInfoDaoFactory.provide(db))
    /**
     * The gate reads remoteConfigCache directly rather than through remoteConfig.
     */
    val gate = PaidOcrGate(context, AppCache(context), remoteConfigCache)
    /**
     * Declared last among the eager fields because it takes billing, attempts, gate and languages,
     * which must already be built. Its OcrHandler pairs the online handler with the offline
     * recognizer.
     */
    val ocr = OcrRepository(
        OcrHandler(OnlineOcrHandler(analytics, OpenAICombinedHandler(analytics)), OfflineTextRecognizer(analytics)),
        billing, analytics, attempts, gate, languages)

    /**
     * Lazy: built on first read, after every init has run, and only in tests that use ads. It
     * builds its own AdsPreferences, AppCache and NetworkMonitor objects.
     */
    val ads: AdsRepository by lazy {
        AdsRepository(billing, AdsConfigRepository(AdsZoneTypeRequestHandler(retrofit.create(UserAdsZoneTypeApi::class.java)),
            AdsPreferences(context), analytics), AdsPreferences(context), NetworkMonitor(context),
            ConsentPreferences(context), AppCache(context), analytics)
    }

    /**
     * Also lazy. It is built from the di modules' Retrofit with NetworkModule's empty interceptor,
     * not from the graph's retrofit and its host interceptor.
     */
    val translate: TranslateRepository by lazy {
        val api = RetrofitModule.provideRetrofitBuilder(GsonModule.provideGson(),
            HttpClientModule.provideHttpClient(NetworkModule.instance.createEmptyInterceptor()))
        TranslateRepository(TranslateRouter(
            LingvanexTranslateHandler(LingvanexApiModule.provideLingvanexApi(api), context),
            JniTranslateHandler(AltTranslateApiModule.provideAltTranslateApi(api), context),
            FirebaseTranslateHandler(),
            GoogleCloudTranslateHandler(TranslateApiModule.provideTranslateApi(api), context),
            MicrosoftTranslateHandler(OfflineTranslateApiModule.provideOfflineTranslateApi(api), context)
        ), billing, analytics)
    }

    init {
        // Set here, before the lazy translate graph, which holds the JniTranslateHandler, can be
        // built.
        System.setProperty("nativelib.JniTranslateHandler.stringFromJNI", "https://jni.translate.example/jni/translate")
        // NetworkState is a single shared instance, so this mark stays in place after close().
        NetworkState.instance.setNetworkConnected(true)
        // The signed-in id goes into signInCache, which billing and attempts were given above.
        signInCache.saveId("user-1")
    }

    /**
     * Closes only the two databases; the backend, services and system properties stay for the next
     * Graph.
     */
    override fun close() {
        db.close()
        languagesDb.close()
    }
}

/** Runs the main looper until done (coroutines and Rx timers run on their own threads). */
fun settle(done: () -> Boolean) {
    // Flushes work already posted before done is first checked.
    shadowOf(Looper.getMainLooper()).idle()
    val end = System.currentTimeMillis() + 60000
    while (!done()) {
        shadowOf(Looper.getMainLooper()).idle()
        // Once 60 seconds have passed, check throws IllegalStateException with "timed out".
        check(System.currentTimeMillis() < end) { "timed out" }
        // The sleep gives other threads time to post their results back to the main looper.
        Thread.sleep(10)
    }
}
