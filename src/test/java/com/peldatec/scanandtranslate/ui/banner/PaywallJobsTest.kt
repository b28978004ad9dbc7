package com.peldatec.scanandtranslate.ui.banner

import jobs8.Graph
import jobs8.settle
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsEventTracker
import app.analytics.AppsFlyerEventUtils
import app.analytics.FacebookEventUtils
import app.analytics.FirebaseEventUtils
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerViewModel.BannerEvent
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The paywall's restore for a signed-in user against the stand-ins (the backend has nothing to
 * restore). Buying and the scan packs run from the app's start in PaywallScreensTest.
 */
// native-lib loads once per JVM: this test shares the NATIVE-graphics sandbox of the other tests that load it
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class PaywallJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    private val graph = Graph(context)
    private val events = mutableListOf<BannerEvent>()
    private val viewModel: SubscriptionBannerViewModel

    init {
        // the Facebook SDK comes up from the manifest's init provider, as in the app
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, context.packageName + ".FacebookInitProvider")
        viewModel = SubscriptionBannerViewModel(graph.billing, graph.attempts,
            SavedStateHandle(mapOf("openedType" to "_settings")),
            FirebaseEventUtils(context), graph.analytics, graph.ads, graph.remoteConfig,
            AnalyticsEventTracker(AppsFlyerEventUtils(context), FirebaseEventUtils(context), FacebookEventUtils(context)))
        viewModel.bannerEvents.subscribe { events.add(it) }
    }

    @After
    fun stop() = graph.close()

    @Test
    fun restoreFindsNothingToRestore() {
        viewModel.restorePurchaseClick()
        settle { events.isNotEmpty() }
        // SubscriptionBannerFragment shows "restore failed" for this event and keeps the banner
        assertTrue(events.toString(), events.single() is BannerEvent.OnNoEntitlements)
        assertFalse(viewModel.isLoading.get())
        assertFalse(graph.billing.isPremium())
    }
}
