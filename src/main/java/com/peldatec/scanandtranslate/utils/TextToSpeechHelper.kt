/*
 * Speaks a text aloud one phrase at a time with Android TextToSpeech and publishes the span being
 * spoken through indexHighlightStart and indexHighlightEnd, so observers can highlight it.
 * vocalizeText stores the text, resets both indices to 0 and calls speakNext. speakNext uses
 * hasNextFraze and setNextBounds to place the end at the next '.' or '\n' and passes that
 * substring to speak. The utterance listener's onDone calls handleTTSFinishedFraze, which moves
 * start one past end and loops until the text is used up and ttsFinished emits true.
 * isTextToSpeechInitialized starts false and turns true once the engine reports success.
 */
package com.peldatec.scanandtranslate.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import javax.inject.Inject

class TextToSpeechHelper @Inject constructor(
    @ApplicationContext val context: Context
) {

    private lateinit var textToSpeech: TextToSpeech
    val isTextToSpeechInitialized: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val indexHighlightStart: BehaviorSubject<Int> = BehaviorSubject.create()
    val indexHighlightEnd: BehaviorSubject<Int> = BehaviorSubject.create()
    val ttsFinished: BehaviorSubject<Boolean> = BehaviorSubject.create()
    var textToVocalize = ""

    /**
     * End is exclusive, so the span runs from start up to, but not including, the character at
     * end.
     */
    private fun getTextForTTS(): String {
        return textToVocalize.substring(
            startIndex = indexHighlightStart.value!!,
            endIndex = indexHighlightEnd.value!!
        )
    }

    private fun handleTTSFinishedFraze() {
        // Start moves to end + 1, past the character at end, which setNextBounds always leaves on
        // a delimiter. Once end reaches the text's length, playback resets and ttsFinished emits
        // true.
        if (textToVocalize.length > indexHighlightEnd.value!!) {
            indexHighlightStart.onNext(indexHighlightEnd.value!! + 1)
            speakNext()
        } else {
            stop()
            ttsFinished.onNext(true)
        }
    }

    private fun hasNextFraze(): Boolean {
        var lastIndexDot: Int = -1

        val textLeft = textToVocalize.substring(indexHighlightStart.value!!)

        for (i in textLeft.indices) {
            when (textLeft[i]) {
                '.', '\n' -> {
                    lastIndexDot = i
                    break
                }
            }
        }

        setNextBounds(textLeft, lastIndexDot)

        if (indexHighlightEnd.value!! >= indexHighlightStart.value!!) return true
        return false
    }

    private fun initTextToSpeech() {
        // The callback arrives asynchronously. Only SUCCESS emits true; otherwise the subject
        // keeps the false emitted in init.
        textToSpeech = TextToSpeech(context) {
            if (it == TextToSpeech.SUCCESS) {
                isTextToSpeechInitialized.onNext(it == TextToSpeech.SUCCESS)
            }
        }

        textToSpeech.setPitch(1.0f)
        // The stored rate is remapped: values up to 0.5 are raised by 0.5 (0.2 gives 0.7), and
        // larger values are doubled (0.8 gives 1.6), so the 0.5 default becomes the normal rate
        // 1.0.
        var speechRate = SharedPreferencesUtils.getInstance(context).getFloat("speech_rate", 0.5f)
        speechRate = when {
            speechRate <= 0.5f -> {
                speechRate + 0.5f
            }
            else -> {
                speechRate * 2
            }
        }
        textToSpeech.setSpeechRate(speechRate)
    }

    /**
     * Sets end to the first delimiter after start, or to the text's length if there is none. E.g.
     * for "Hi. Yo" from start 0, dotIndex is 2 with no leading delimiters, so end is 2 and the
     * span is "Hi"; the next start is 3, no delimiter follows, so end is 6. A run of delimiters at
     * start, as in "\n.B" at start 2, yields end 3 and a blank span that speakNext skips.
     */
    private fun setNextBounds(textLeft: String, dotIndex: Int) {
        if (dotIndex >= 0) {
            var dotCount = 0
            for (c in textLeft) {
                if ((c == '\n') || (c == '.')) {
                    dotCount++
                } else {
                    break
                }
            }

            if (dotCount > 0) {
                indexHighlightEnd.onNext(indexHighlightStart.value!! + dotIndex + dotCount - 1)
            } else {
                indexHighlightEnd.onNext(indexHighlightStart.value!! + dotIndex + dotCount)
            }

        } else {
            indexHighlightEnd.onNext(textToVocalize.length)
        }
    }

    private fun speak(text: CharSequence) {
        // QUEUE_FLUSH drops anything still queued, so only the current phrase plays.
        textToSpeech.speak(
            text,
            TextToSpeech.QUEUE_FLUSH,
            null,
            "test"
        )
        textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(p0: String?) {

            }

            override fun onDone(p0: String?) {
                handleTTSFinishedFraze()
            }

            override fun onError(p0: String?) {
                stop()
                ttsFinished.onNext(true)
            }

        })
    }

    private fun speakNext() {
        if (textToVocalize.isBlank() || !hasNextFraze()) {
            stop()
            return
        }

        // A blank phrase with text still after it, such as a run of delimiters, is skipped without
        // being spoken.
        if (getTextForTTS().isBlank()) {
            if (indexHighlightEnd.value!! < textToVocalize.length) {
                handleTTSFinishedFraze()
                return
            }
        }

        if (getTextForTTS().isBlank()) {
            if (indexHighlightEnd.value!! == textToVocalize.length) {
                stop()
                ttsFinished.onNext(true)
                return
            }
        }

        speak(getTextForTTS())
    }

    //public

    init {
        isTextToSpeechInitialized.onNext(false)
        initTextToSpeech()
    }

    /**
     * The engine is created only in init, so after shutdown this helper cannot speak again.
     */
    fun clear() {
        textToSpeech.stop()
        textToSpeech.shutdown()
    }

    fun isSpeaking() = textToSpeech.isSpeaking

    /**
     * setLanguage also switches the engine's language. Only LANG_AVAILABLE counts, so results such
     * as LANG_COUNTRY_AVAILABLE return false.
     */
    fun languageIsSupported(language: String): Boolean {
        val supported = textToSpeech.setLanguage(Locale(language))

        return supported == TextToSpeech.LANG_AVAILABLE
    }

    fun stop() {
        indexHighlightStart.onNext(0)
        indexHighlightEnd.onNext(0)
        textToSpeech.stop()
    }

    fun vocalizeText(textToVocalize: String, language: String) {
        textToSpeech.setLanguage(Locale(language))
        this.textToVocalize = textToVocalize
        indexHighlightStart.onNext(0)
        indexHighlightEnd.onNext(0)
        speakNext()
    }

}
