package com.peldatec.scanandtranslate.ui.settings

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
import app.language.AppDatabaseProvider
import app.language.LanguageInfoDaoFactory
import app.language.LanguageListLoader
import app.language2.LanguageRepository
import app.menu.AppSettings
import app.menu.MenuItemFactory
import app.network.NetworkClientFactory
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.requests.RemoteConfigRequestsHandler
import app.remoteconfig2.AppInfoService
import app.remoteconfig3.RemoteConfigCache
import app.speech.TextSpeaker
import app.state.AppCache
import billing.BillingRepository
import billing.PremiumStatusChecker
import billing.PurchaseRepository
import billing.RestoreRepository
import billing2.BillingManager
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.data.ads.AdsRepository
import com.peldatec.scanandtranslate.data.billing.security.HmacEncoder
import com.peldatec.scanandtranslate.ui.settings.SettingsViewModel.SettingsEvent
import consent.store.ConsentPreferences
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import settings.items.IconRowItem
import settings.items.SettingsItem
import settings.items.SwitchRowItem
import settings.items.TextSizeSliderItem
import signin.SignInCache
import standins.BackendServer

/**
 * The settings jobs through SettingsViewModel and the rows MenuItemFactory builds, against the
 * stand-ins (local backend, Play Billing unpaid, AdMob no ad, not signed in): each row's action,
 * the values saved, and which rows a free user sees.
 */
// native-lib loads once per JVM: this test shares the NATIVE-graphics sandbox of the other tests that load it
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class SettingsViewModelJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    init {
        System.setProperty("nativelib.HmacEncoder.stringFromJNI", "local-test-key")
    }
    private val server = BackendServer()
    private val retrofit = Retrofit.Builder().baseUrl("https://api.service.example/")
        .client(OkHttpClient.Builder().addInterceptor(NetworkClientFactory.hostInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    private val analytics = AnalyticsLogger()
    private val settings = AppSettings(context)
    private val events = mutableListOf<SettingsEvent>()
    private val viewModel: SettingsViewModel

    init {
        System.setProperty(NetworkClientFactory.HOSTS_PROPERTY, server.baseUrl())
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
        val ads = AdsRepository(billing, AdsConfigRepository(AdsZoneTypeRequestHandler(retrofit.create(UserAdsZoneTypeApi::class.java)), adsPreferences, analytics),
            adsPreferences, network, ConsentPreferences(context), AppCache(context), analytics)
        val languages = LanguageRepository(LanguageListLoader(LanguageInfoDaoFactory.provideLanguageInfoDao(
            AppDatabaseProvider.provideDatabase(context)), context), app.language2.LastUsedLanguageCache(context), context)
        viewModel = SettingsViewModel(settings, TextSpeaker(context, settings),
            MenuItemFactory(context, settings, billing, ads, signInCache, languages), billing, analytics, ads)
        viewModel.events.subscribe { events.add(it) }
        viewModel.loadSettingsItems()
    }

    @After
    fun stop() {
        System.clearProperty(NetworkClientFactory.HOSTS_PROPERTY)
        server.close()
    }

    private fun rows() = viewModel.settingsItems.get()!!.map { it.data as SettingsItem }
    private fun label(item: SettingsItem) = runCatching { item.javaClass.getMethod("getText").invoke(item) as String }.getOrDefault("")
    private fun row(text: Int) = rows().single { label(it) == context.getString(text) }
    private fun click(text: Int) { row(text).javaClass.getMethod("onClick").invoke(row(text)) }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aFreeUserSeesPremiumAndRestoreButNoOfflineLanguagesOrCcpa() {
        val labels = rows().map { label(it) }
        assertTrue(labels.contains(context.getString(R.string.get_premium_user)))
        assertTrue(labels.contains(context.getString(R.string.restore_purchase)))
        assertFalse(labels.contains(context.getString(R.string.offline_translation)))
        assertFalse(labels.contains(context.getString(R.string.ccpa_settings)))
        assertTrue(labels.last().endsWith(", v 4.9.41"))
    }

    @Test
    fun textSizeFrameColourAndAutoSaveAreSaved() {
        rows().filterIsInstance<TextSizeSliderItem>().single().onProgressChanged(130)
        assertEquals(130, settings.textSize)

        val autoSave = rows().filterIsInstance<SwitchRowItem>().single()
        autoSave.onCheckedChange(!settings.isAutoSave)
        assertEquals(!autoSave.isChecked, settings.isAutoSave)

        var picked: AppSettings.BorderColor? = null
        rows().filterIsInstance<IconRowItem>().single().observe { picked = it; kotlin.Unit }
        val picker = events.filterIsInstance<SettingsEvent.BorderColor>().single()
        picker.notify(AppSettings.BorderColor.BLUE_COLOR)
        assertEquals(AppSettings.BorderColor.BLUE_COLOR, settings.borderColor)
        assertEquals(AppSettings.BorderColor.BLUE_COLOR, picked)
    }

    @Test
    fun logInAndRestoreGoThroughSignIn() {
        click(R.string.your_email) // signed out: the row reads "your e-mail" with a login button
        waitFor { events.isNotEmpty() }
        assertTrue(events.single() is SettingsEvent.SignInOrOutRequired)
        (events.single() as SettingsEvent.SignInOrOutRequired).loadingAction(false)

        events.clear()
        app.billing.error.NetworkState.instance.setNetworkConnected(true)
        click(R.string.restore_purchase)
        // not signed in: the restore asks for a login (the fragment then shows its login prompt)
        waitFor { events.isNotEmpty() }
        assertTrue(events.single().toString(), events.single() is SettingsEvent.OnUserUnauthenticatedError)
    }
}
