package com.peldatec.scanandtranslate.ui.settings

import android.app.Application
import app.menu.AppSettings
import app.menu.MenuItemFactory
import app.speech.TextSpeaker
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.ui.settings.SettingsViewModel.SettingsEvent
import jobs8.Graph
import jobs8.settle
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
import settings.items.SettingsItem
import settings.items.TextSizeSliderItem

/**
 * The settings rows SettingsJobsTest does not click, through SettingsViewModel and the rows
 * MenuItemFactory builds against the stand-ins (local backend, Play Billing unpaid, AdMob no ad,
 * not signed in): which rows a free user sees, the text size, log in and restore.
 */
// native-lib loads once per JVM: this test shares the NATIVE-graphics sandbox of the other tests that load it
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class SettingsViewModelJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val graph = Graph(context)
    private val settings = AppSettings(context)
    private val events = mutableListOf<SettingsEvent>()
    private val viewModel: SettingsViewModel

    init {
        graph.signInCache.saveId(null) // a user who has not signed in
        viewModel = SettingsViewModel(settings, TextSpeaker(context, settings),
            MenuItemFactory(context, settings, graph.billing, graph.ads, graph.signInCache, graph.languages),
            graph.billing, graph.analytics, graph.ads)
        viewModel.events.subscribe { events.add(it) }
        viewModel.loadSettingsItems()
    }

    @After
    fun stop() = graph.close()

    private fun rows() = viewModel.settingsItems.get()!!.map { it.data as SettingsItem }
    private fun label(item: SettingsItem) = runCatching { item.javaClass.getMethod("getText").invoke(item) as String }.getOrDefault("")
    private fun row(text: Int) = rows().single { label(it) == context.getString(text) }
    private fun click(text: Int) { row(text).javaClass.getMethod("onClick").invoke(row(text)) }

    @Test
    fun aFreeUserSeesPremiumAndRestoreButNoOfflineLanguagesOrCcpa() {
        val labels = rows().map { label(it) }
        assertTrue(labels.contains(context.getString(R.string.get_premium_user)))
        assertTrue(labels.contains(context.getString(R.string.restore_purchase)))
        assertFalse(labels.contains(context.getString(R.string.offline_translation)))
        assertFalse(labels.contains(context.getString(R.string.ccpa_settings)))
    }

    @Test
    fun textSizeIsSaved() {
        rows().filterIsInstance<TextSizeSliderItem>().single().onProgressChanged(130)
        assertEquals(130, settings.textSize)
    }

    @Test
    fun logInAndRestoreGoThroughSignIn() {
        click(R.string.your_email) // signed out: the row reads "your e-mail" with a login button
        settle { events.isNotEmpty() }
        assertTrue(events.single() is SettingsEvent.SignInOrOutRequired)
        (events.single() as SettingsEvent.SignInOrOutRequired).loadingAction(false)

        events.clear()
        click(R.string.restore_purchase)
        // not signed in: the restore asks for a login (the fragment then shows its login prompt)
        settle { events.isNotEmpty() }
        assertTrue(events.single().toString(), events.single() is SettingsEvent.OnUserUnauthenticatedError)
    }
}
