package jobs8

import android.app.Application
import android.speech.tts.TextToSpeech
import androidx.lifecycle.SavedStateHandle
import app.history2.HistoryItem
import app.menu.AppSettings
import app.rating.RatePreferences
import app.speech.TextSpeaker
import app.state.HelpTracker
import app.translate.TranslateViewModel2
import app.analytics.AnalyticsLogger
import app.analytics.FirebaseEventUtils
import com.peldatec.scanandtranslate.ui.translate.TranslateViewModel
import com.peldatec.scanandtranslate.ui.translate.TranslateViewModel.UiEvent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.Shadows.shadowOf

/** The translate screen's jobs (ui/translate view model with its card and text pages) for a free user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TranslateJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val g = Graph(context)
    private val events = mutableListOf<UiEvent>()

    @After
    fun close() = g.close()

    /** Opened as the OCR screen opens it: with the row the recognised text was saved in. */
    private fun open(text: String): TranslateViewModel {
        g.languages.setFirstLanguageId(g.languages.getLanguageId("en"))
        g.languages.setSecondLanguageId(g.languages.getLanguageId("es"))
        val id = runBlocking {
            g.translations.insert(HistoryItem(fromLanguageId = g.languages.firstLanguageId, inputText = text))
        }
        val viewModel = TranslateViewModel(g.translate, TextSpeaker(context, AppSettings(context)), g.languages,
            AppSettings(context), RatePreferences(context), g.ads, g.billing, AnalyticsLogger(), g.gate,
            g.translations, HelpTracker(context), FirebaseEventUtils(context),
            SavedStateHandle(mapOf("databaseId" to id, "from_ocr" to true)))
        viewModel.uiEvents.subscribe { events.add(it) }
        settle { viewModel.inputTextViewModel.text.get() != null }
        return viewModel
    }

    private fun translate(viewModel: TranslateViewModel) {
        viewModel.translateButtonState.onSecondaryClick()
        settle { !viewModel.outputTextViewModel.text.get().isNullOrEmpty() }
    }

    @Test
    fun translateTheRecognisedTextAndKeepIt() {
        val viewModel = open("Hello world")
        translate(viewModel)
        assertEquals("Hola Mundo", viewModel.outputTextViewModel.text.get())
        val saved = runBlocking { g.translations.getAllTranslateHistoryItems() }.single()
        assertEquals("Hola Mundo", saved.outputText)
    }

    @Test
    fun emptyTextGetsTheAppsAlert() {
        val viewModel = open("")
        viewModel.requireTranslate()
        settle { events.isNotEmpty() }
        // the screen answers with its "input text is empty" alert
        assertEquals(UiEvent.ShowPaywallEvent, events.last())
    }

    @Test
    fun copyShowFullScreenAndSwitchLayout() {
        val viewModel = open("Hello world")
        events.clear()
        viewModel.inputTextViewModel.onCopyClick()
        viewModel.inputTextViewModel.onRetryClick()
        settle { events.size >= 2 }
        assertEquals(listOf(UiEvent.CopyToClipboard("Hello world"), UiEvent.ShowFullscreenTranslate(TranslateViewModel2.TextState.INPUT)),
            events.filter { it is UiEvent.CopyToClipboard || it is UiEvent.ShowFullscreenTranslate })
        viewModel.toggleLayout()
        assertEquals(TranslateViewModel.LayoutOrientation.HORIZONTAL, viewModel.layoutOrientation.get())
    }

    @Test
    fun speakTheTranslation() {
        val viewModel = open("Hello world")
        translate(viewModel)
        // the host's text-to-speech engine comes up, with a Spanish voice
        ShadowTextToSpeech.addLanguageAvailability(java.util.Locale("es", "ES"))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        viewModel.outputTextViewModel.onSpeakClick()
        settle { tts.lastSpokenText != null }
        assertEquals("Hola Mundo", tts.lastSpokenText)
        // the engine reports the sentence done: the page stops showing speech
        settle { !viewModel.outputTextViewModel.loadingVisible().get() }
    }
}
