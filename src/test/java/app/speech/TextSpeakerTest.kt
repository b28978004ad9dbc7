/*
 * Drives TextSpeaker through Robolectric's TextToSpeech shadow. The test fires the init and
 * utterance-done callbacks by hand and, after each, checks the part spoken and the highlight
 * range.
 */
package app.speech

import android.app.Application
import android.speech.tts.TextToSpeech
import app.menu.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextSpeakerTest {
    @Test
    fun speaksSentenceBySentenceAndReportsTheSpokenPart() {
        val context = RuntimeEnvironment.getApplication()
        val speaker = TextSpeaker(context, AppSettings(context))
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // ready turns true once the init callback reports success.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertTrue(speaker.ready.value!!)

        speaker.speak("Hi. Yo", "en")
        assertEquals("Hi", tts.lastSpokenText)
        // "Hi" spans indices 0 to 2, end exclusive; the period at index 2 is not spoken.
        assertEquals(0 to 2, speaker.highlightStart.value to speaker.highlightEnd.value)

        tts.utteranceProgressListener.onDone("test")
        assertEquals(" Yo", tts.lastSpokenText)
        // The second part keeps its leading space, so its highlight starts at 3.
        assertEquals(3, speaker.highlightStart.value)

        tts.utteranceProgressListener.onDone("test")
        // finished is set once the done callback for the last part arrives.
        assertTrue(speaker.finished.value!!)
    }
}
