/*
 * Backs one text card of the translate screen, either the input or the output side as given by
 * state. Text, highlight end, speaking and language-support flags are bindable fields. Taps go out
 * as TranslateViewModel events on the shared PublishSubject, tagged with state where the receiver
 * must know the side. Vocalizing relies on currentLanguage being set and on
 * updateVocalizeLanguageSupport being called after it changes.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.text

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.peldatec.languageslist.database.LanguageInfoApp
import com.peldatec.scanandtranslate.activities.translate.ui.translate.TranslateViewModel
import com.peldatec.scanandtranslate.utils.TextToSpeechHelper

import io.reactivex.subjects.PublishSubject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TextCardViewModel(private val publishSubject: PublishSubject<TranslateViewModel.Event>,
                        private val textToSpeechHelper: TextToSpeechHelper,
                        val state: State
) {
    val text = ObservableField<String>()
    val isEditable = ObservableBoolean(true)

    /**
     * Plain Int and not observable; bindings are notified only through indexHighlightEnd.
     */
    var indexHighlightStart = 0
    var indexHighlightEnd: ObservableField<Int> = ObservableField(0)

    /**
     * Stays true until updateVocalizeLanguageSupport first runs.
     */
    val isLanguageSupported = ObservableField<Boolean>(true)

    val isSpeaking = ObservableBoolean(false)

    val isVisible = ObservableBoolean(true)

    val currentLanguage = ObservableField<LanguageInfoApp>()

    /**
     * ********************************************************************************************
     * Click methods
     */

    fun vocalizeClick() {
        // Runs on the main dispatcher. The keyboard-hide request is sent before any check, so it
        // goes out even when nothing is spoken.
        MainScope().launch {
            publishSubject.onNext(TranslateViewModel.Event.RequestHideKeyboard)
            val currentLang = currentLanguage.get() ?: return@launch
            // Only an initialized value of exactly true continues; null counts as not ready.
            if (textToSpeechHelper.isTextToSpeechInitialized().value != true) return@launch

            val textVocalize = text.get()

            // Order matters here. Empty text reports an error even while speaking, and a second
            // tap while speaking stops speech instead of restarting it.
            if (textVocalize == null || textVocalize.isEmpty()) {
                publishSubject.onNext(TranslateViewModel.Event.VocalizeEmptyTextError)
            } else if (isSpeaking.get()) {
                isSpeaking.set(false)
                textToSpeechHelper.stop()
            } else if (isLanguageSupported.get() == true) {
                // Speech itself is started by whoever handles VocalizeTextEvent; this only flags
                // it.
                isSpeaking.set(true)
                publishSubject.onNext(TranslateViewModel.Event.VocalizeTextEvent(textVocalize, currentLang, state))
            } else {
                publishSubject.onNext(TranslateViewModel.Event.VocalizeLanguageNotSupported)
            }
        }
    }


    fun updateVocalizeLanguageSupport() {
        // Anything but a true answer, including a null currentLanguage, stores false.
        isLanguageSupported.set(currentLanguage.get()?.let { textToSpeechHelper.languageIsSupported(it.iso_639_1)} == true)
    }

    fun copyToClipboardClick() {
        // The text is passed on even when it is null.
        publishSubject.onNext(TranslateViewModel.Event.OnCopyToClipboard(text.get()))
    }

    fun expandClick() {
        publishSubject.onNext(TranslateViewModel.Event.OnExpandClick(state))
    }

    fun keyboardStateChanged(isOpened: Boolean) {
        // Any keyboard open or close stops speech and clears isSpeaking before the event is sent.
        textToSpeechHelper.stop()
        isSpeaking.set(false)

        publishSubject.onNext(TranslateViewModel.Event.OnKeyboardStateChanged(isOpened))
    }

    enum class State {
        INPUT,
        OUTPUT
    }
}
