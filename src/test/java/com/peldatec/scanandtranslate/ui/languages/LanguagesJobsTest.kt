/*
 * Robolectric tests that build LanguagesViewModel directly from one Graph's languages, billing and
 * ads, with a SavedStateHandle holding the nav arguments the opening screens pass. open subscribes
 * to the model's outer events, collecting them into the shared events list, and settles before it
 * returns, so tests read rows or events only after the model has loaded. rows and row pick the
 * LanguageItemViewModel entries out of the list items. The Graph is closed after every test.
 */
package com.peldatec.scanandtranslate.ui.languages

import com.peldatec.scanandtranslate.Graph
import com.peldatec.scanandtranslate.settle
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsLogger
import app.languages.LanguageItemViewModel
import com.peldatec.scanandtranslate.ui.languages.LanguagesViewModel
import com.peldatec.scanandtranslate.ui.languages.LanguagesViewModel.OuterEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The languages screen's jobs (ui/languages view model with its rows and swap control) and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguagesJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Graph, which close()
     * shuts afterwards.
     */
    private val g = Graph(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<OuterEvent>()

    @After
    fun close() = g.close()

    /** Opened as the OCR or translate screen opens it (nav arguments opened_type_key, opened_from). */
    private fun open(from: String, side: String = "input_opened_type"): LanguagesViewModel {
        val viewModel = LanguagesViewModel(g.languages, g.billing, AnalyticsLogger(), g.ads,
            SavedStateHandle(mapOf("opened_from" to from, "opened_type_key" to side)))
        // Subscribed before settle, so events emitted while the model loads are recorded in events
        // too.
        viewModel.outerEvents.subscribe { events.add(it) }
        settle { true }
        return viewModel
    }

    /**
     * Item data of any other type is dropped; the !! fails the test if listItems holds no value
     * yet.
     */
    private fun rows(viewModel: LanguagesViewModel) =
        viewModel.listItems.get()!!.map { it.data }.filterIsInstance<LanguageItemViewModel>()

    /**
     * first throws if no row has the given ISO 639-1 code, which fails the test.
     */
    private fun row(viewModel: LanguagesViewModel, code: String) =
        rows(viewModel).first { it.languageData.iso6391Code == code }

    @Test
    fun chooseTheRecognitionLanguage() {
        val viewModel = open("from_ocr")
        row(viewModel, "es").requestDownload()
        settle { events.isNotEmpty() }
        assertTrue(events.last() is OuterEvent.CloseLanguagesList)
        assertEquals("es", g.languages.firstLanguage.iso6391Code)
    }

    /** (Opened from the translate screen there is none: TranslateScreensTest.swapExchangesTheTwoLanguages.) */
    @Test
    fun autoDetectIsOfferedForRecognition() {
        assertTrue(rows(open("from_ocr")).first().languageData.isPlaceholder)
    }
}
