package com.peldatec.scanandtranslate.ui.translate

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.databinding.AlertTranslateFullscreenBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.history2.TranslateHistoryRepository
import com.google.android.material.tabs.TabLayout
import app.mldb.MlDatabaseFactory
import app.mldb.TranslateInfoDaoFactory
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.Screens
import com.peldatec.scanandtranslate.ui.banner.SubscriptionBannerFragment
import com.peldatec.scanandtranslate.ui.camera.CameraFragment
import com.peldatec.scanandtranslate.ui.languages.LanguagesFragment
import com.peldatec.scanandtranslate.ui.translate.TranslateFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

/**
 * The translate screen's jobs from the app's start as a user reaches it without a scan: the launcher with an
 * instant_text (StartTest) opens the translate screen with that text, translated at once into the device
 * language (English -> English); then the user works the screen's cards, menu and the language picker.
 */
@RunWith(RobolectricTestRunner::class)
class TranslateScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity

    @Before
    fun freshProcess() {
        // a new process on a device: the app's preference singleton of the previous test's application goes
        app.common.AppPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun open(language: String? = null) {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra("instant_text", "Hello world")
        language?.let { launch.putExtra("instant_language", it) }
        activity = Screens.startPastPaywall(launch)
        Screens.until { Screens.shown(activity) is TranslateFragment && text(OUTPUT).isNotEmpty() }
    }

    private fun screen() = Screens.shown(activity)!!.requireView()

    /** The vertical layout's text cards (item_translate_text_card): 0 the text, 1 the translation. */
    private fun card(index: Int) = ((screen() as ViewGroup).getChildAt(2) as ViewGroup).getChildAt(index) as ViewGroup

    private fun text(index: Int) = (card(index).getChildAt(2) as EditText).text.toString()

    /** The bottom bar's middle button: translate on the translate screen, swap on the picker. */
    private fun centerButton() = screen().findViewById<ViewGroup>(R.id.centerButtonContainer)!!.getChildAt(0)

    private fun cardText(id: Int) = Screens.firstOfType(activity.findViewById(id)!!, TextView::class.java)!!.text.toString()

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        Screens.run(500)
    }

    private fun click(id: Int) = activity.findViewById<View>(id)!!.performClick()

    /** The language card's target (or source) language -> the language picker. */
    private fun pickLanguage(side: Int) {
        // the card takes one tap per 400 ms of real time (throttleFirst): a user's taps are that far apart
        Thread.sleep(400)
        click(side)
        Screens.until { Screens.shown(activity) is LanguagesFragment }
        Screens.run(500)
    }

    /** The picker's search: the menu's search field, the query typed and submitted. */
    private fun search(query: String) {
        click(R.id.search)
        Screens.firstOfType(activity.window.decorView, SearchView::class.java)!!.setQuery(query, true)
        Screens.run(500)
    }

    /** A language row of the picker, tapped as the user taps it (its card selects, its lower part downloads). */
    private fun row(name: String): ViewGroup {
        val found = ArrayList<View>()
        screen().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
        return found.first { it.isShown }.parent as ViewGroup
    }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun alertShows(text: String) = dialog()?.let { Screens.hasText(it.window!!.decorView, text) } == true

    /** The alert's button bearing exactly that text. */
    private fun answer(button: String, pause: Long = 0) {
        val found = ArrayList<View>()
        dialog()!!.window!!.decorView.findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT)
        found.first { it.isShown && (it as TextView).text.toString() == button }.performClick()
        Thread.sleep(pause)
        Screens.run(500)
    }

    private fun history() = runBlocking {
        TranslateHistoryRepository(TranslateInfoDaoFactory.provide(MlDatabaseFactory.provide(context))).getAllTranslateHistoryItems()
    }

    @Test
    fun translateBetweenTwoChosenLanguagesAndKeepIt() {
        open()
        // side by side and back: the pages' tabs took the titles of the pair then shown
        repeat(2) { shadowOf(activity).clickMenuItem(R.id.change_orientation); Screens.run(500) }
        pickLanguage(R.id.bottom_bar_ml_second)
        search("Span")
        Screens.firstOfType(row("Spanish (Spain)"), CardView::class.java)!!.performClick()
        Screens.until { Screens.shown(activity) is TranslateFragment && alertShows(context.getString(R.string.retranslate_text)) }
        answer(context.getString(R.string.ok))
        Screens.until { text(OUTPUT) == "Hola Mundo" }
        Screens.run(500)
        assertTrue(card(OUTPUT).isShown && card(OUTPUT).height > 0)
        assertTrue(Screens.hasText(screen(), "Spanish (Spain)"))
        Screens.until { history().singleOrNull()?.outputText == "Hola Mundo" }
        assertEquals("Hello world", history().single().inputText)
        // side by side again: the tabs are titled by the pair now shown
        shadowOf(activity).clickMenuItem(R.id.change_orientation)
        val tabs = Screens.firstOfType(screen(), TabLayout::class.java)!!
        Screens.until { tabs.isShown }
        assertEquals(listOf("English (United Kingdom)", "Spanish (Spain)"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun swapExchangesTheTwoLanguages() {
        open("es_ES")
        pickLanguage(R.id.bottom_bar_ml_first)
        // the source list opened from the translate screen offers no auto-detect (that is for recognition only)
        assertFalse(Screens.hasText(screen(), context.getString(R.string.auto_detect)))
        centerButton().performClick()
        Screens.run(500)
        back()
        Screens.until { Screens.shown(activity) is TranslateFragment }
        Screens.until { cardText(R.id.bottom_bar_ml_first) == "en" && cardText(R.id.bottom_bar_ml_second) == "es" }
    }

    @Test
    fun swapIsRefusedWhenTheTargetCannotBeRecognised() {
        open()
        pickLanguage(R.id.bottom_bar_ml_second)
        search("Amharic")
        Screens.firstOfType(row("Amharic (Ethiopia)"), CardView::class.java)!!.performClick()
        Screens.until { Screens.shown(activity) is TranslateFragment && dialog() != null }
        answer(context.getString(R.string.cancel))
        pickLanguage(R.id.bottom_bar_ml_second)
        centerButton().performClick()
        Screens.until { alertShows(context.getString(R.string.cant_swap_text, "Amharic (Ethiopia)")) }
        answer(context.getString(R.string.ok))
        back()
        Screens.until { Screens.shown(activity) is TranslateFragment }
        Screens.run(500)
        assertEquals("en" to "am", cardText(R.id.bottom_bar_ml_first) to cardText(R.id.bottom_bar_ml_second))
    }

    @Test
    fun offlineLanguageIsForPremiumOnly() {
        open()
        pickLanguage(R.id.bottom_bar_ml_second)
        // the row's lower part downloads the language for offline use; the app asks first
        val row = row("Afrikaans (South Africa)")
        (0 until row.childCount).map(row::getChildAt).first { it is ConstraintLayout && it.hasOnClickListeners() }.performClick()
        Screens.until { alertShows(context.getString(R.string.download_it)) }
        answer(context.getString(R.string.download_it))
        Screens.until { Screens.shown(activity) is SubscriptionBannerFragment }
    }

    @Test
    fun speakTheText() {
        open()
        // the host's text-to-speech engine comes up with an English voice
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(1f, card(INPUT).getChildAt(SPEAK).alpha)      // a text to speak: the button at full strength
        card(INPUT).getChildAt(SPEAK).performClick()
        Screens.until { tts.lastSpokenText != null }
        assertEquals("Hello world", tts.lastSpokenText)
        // the screen left: its speech engine is let go
        back()
        Screens.until { Screens.shown(activity) is CameraFragment }
        assertTrue(tts.isShutdown)
    }

    @Test
    fun fullScreenShareSwitchLayoutAndCopy() {
        open()
        card(INPUT).getChildAt(EXPAND).performClick()
        val fullText = { Screens.firstOfType(dialog()!!.window!!.decorView, EditText::class.java)!!.text.toString() }
        Screens.until { dialog() != null && fullText() == "Hello world" }
        // its clear empties the page; the full screen stays
        DataBindingUtil.findBinding<AlertTranslateFullscreenBinding>(Screens.firstOfType(dialog()!!.window!!.decorView, EditText::class.java)!!)!!.clearIcon.performClick()
        Screens.run(500)
        assertEquals("" to "", fullText() to text(INPUT))
        dialog()!!.dismiss()
        (card(INPUT).getChildAt(2) as EditText).setText("Hello world")

        shadowOf(activity).clickMenuItem(R.id.translate_share)
        val share = Screens.started(activity)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Hello world"))

        shadowOf(activity).clickMenuItem(R.id.change_orientation)
        Screens.until { !card(INPUT).isShown && Screens.firstOfType(screen(), ViewPager2::class.java)!!.isShown }
        val page = Screens.firstOfType(screen(), ViewPager2::class.java)!!
        Screens.until { Screens.hasText(page, "Hello world") }
        // the page's text can be edited while nothing is spoken
        assertTrue(Screens.firstOfType(Screens.firstOfType(page, RecyclerView::class.java)!!.getChildAt(0), EditText::class.java)!!.isEnabled)
        // the text page's copy button
        (Screens.firstOfType(page, RecyclerView::class.java)!!.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        Screens.until { clipboard.primaryClip != null }
        assertEquals("Hello world", clipboard.primaryClip!!.getItemAt(0).text)
    }

    /** The text edited, then back: the app's keep/discard alert, answered; the screen goes back to the camera. */
    private fun leaveEdited(answer: Int) {
        open()
        (card(INPUT).getChildAt(2) as EditText).setText("Hello there")
        back()
        Screens.until { alertShows(context.getString(R.string.alert_unsaved_change_text)) }
        // the screen saves on its view model's scope and leaves at once: on a device the save (Room's own thread)
        // starts while the next frames are drawn, before the screen and its view model are torn down
        answer(context.getString(answer), pause = 200)
        Screens.until { Screens.shown(activity) is CameraFragment }
    }

    @Test
    fun leaveWithUnsavedChangesAndSaveThem() {
        leaveEdited(R.string.alert_save_button)
        Screens.until { history().single().inputText == "Hello there" }
        // the stored translation no longer pairs with the text
        assertEquals(null, history().single().outputText)
    }

    @Test
    fun leaveWithUnsavedChangesAndDiscardThem() {
        leaveEdited(R.string.alert_discard_change_button)
        assertEquals("Hello world", history().single().inputText)
    }

    @Test
    fun emptyTextGetsTheAppsAlert() {
        open()
        card(INPUT).getChildAt(CLEAR).performClick()
        centerButton().performClick()
        Screens.until { alertShows(context.getString(R.string.alert_input_text_is_empty_text)) }
    }

    companion object {
        const val INPUT = 0
        const val OUTPUT = 1
        // a text card's buttons (item_translate_text_card: binding_4, binding_5, binding_6)
        const val SPEAK = 5
        const val EXPAND = 4
        const val CLEAR = 3
    }
}
