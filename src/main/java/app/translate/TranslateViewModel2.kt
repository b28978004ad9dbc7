package app.translate

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.language.LanguageModel
import app.menu.AppSettings
import app.speech.TextSpeaker
import com.peldatec.scanandtranslate.ui.translate.TranslateViewModel
import io.reactivex.subjects.PublishSubject

/**
 * One text page of the translate screen (the source or the translation; layouts
 * item_translate_text_page, fragment_translate_vertical_state and alert_translate_fullscreen),
 * written from its callers: the text and its language, what the page shows, the spoken-word
 * highlight, and the page's clicks, which go to TranslateViewModel as input events. Several
 * callers read the same state under other names; those getters return the same fields.
 */
class TranslateViewModel2(
    private val inputEvents: PublishSubject<TranslateViewModel.InputEvent>,
    private val textSpeaker: TextSpeaker,
    private val appSettings: AppSettings,
    val textState: TextState
) {

    enum class TextState { INPUT, OUTPUT }

    class TextField : ObservableField<String>() {
        val value: String?
            get() = get()
    }

    class LanguageField : ObservableField<LanguageModel>() {
        val value: LanguageModel?
            get() = get()
    }

    val text = TextField()
    val language = LanguageField()

    private val resultVisible = ObservableBoolean(true)
    private val actionsVisible = ObservableBoolean(textState == TextState.INPUT)
    /** actionsVisible as the bindings read it (a Boolean field). */
    private val actionsAvailable = ObservableField(actionsVisible.get())
    private val loadingVisible = ObservableBoolean(false)
    private val readOnly = ObservableBoolean(false)
    private val highlightEnd = ObservableField(0)
    private var highlightStart = 0

    init {
        actionsVisible.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                actionsAvailable.set(actionsVisible.get())
            }
        })
    }

    fun language(): ObservableField<LanguageModel> = language

    /** The page's text area (hidden while the page has no result). */
    fun resultVisible(): ObservableBoolean = resultVisible

    /** Speak, copy and expand. */
    fun actionsVisible(): ObservableBoolean = actionsVisible

    /** True while the page is being spoken. */
    fun loadingVisible(): ObservableBoolean = loadingVisible

    /** End of the word being spoken. */
    fun selectionStart(): ObservableField<Int> = highlightEnd

    /** Start of the word being spoken. */
    fun setSelection(start: Int) {
        highlightStart = start
    }

    /** Clears the speech state: not speaking, no word highlighted. */
    fun reset() {
        loadingVisible.set(false)
        highlightStart = 0
        highlightEnd.set(0)
    }

    // Names the bindings read.
    fun getInputText(): ObservableField<String> = text
    fun getIsPlaying(): ObservableBoolean = loadingVisible
    fun getInputEnabled(): ObservableBoolean = if (textState == TextState.INPUT) resultVisible else readOnly
    fun getIsEnabled(): ObservableField<Boolean> = actionsAvailable
    fun getSpeakAvailable(): ObservableField<Boolean> = actionsAvailable
    fun getLoading(): ObservableField<Boolean> = actionsAvailable
    fun getLoadingFlag(): ObservableBoolean = loadingVisible
    fun getSpeaking(): ObservableBoolean = loadingVisible
    fun getTextSize(): Int = appSettings.textSize
    fun getHighlightStart(): Int = highlightStart
    fun getHighlightEnd(): ObservableField<Int> = highlightEnd
    fun getColor(): ObservableField<Int> = highlightEnd

    /** Speaks the page; an empty page or a language the speaker lacks gets the app's alert. */
    fun onSpeakClick() {
        val value = text.get()
        val lang = language.get() ?: return
        if (loadingVisible.get()) {
            textSpeaker.stopSpeaking()
            loadingVisible.set(false)
            return
        }
        if (value.isNullOrEmpty()) {
            inputEvents.onNext(TranslateViewModel.InputEvent.TranslateStartedEvent)
        } else if (!textSpeaker.setLanguage(lang.getIso6391Code())) {
            inputEvents.onNext(TranslateViewModel.InputEvent.TranslateCancelledEvent)
        } else {
            loadingVisible.set(true)
            inputEvents.onNext(TranslateViewModel.InputEvent.VocalizeTextEvent(value, lang, textState))
        }
    }

    /** Copies the page; an empty page gets the app's alert. */
    fun onCopyClick() {
        val value = text.get()
        if (value.isNullOrEmpty()) {
            inputEvents.onNext(TranslateViewModel.InputEvent.TranslateStartedEvent)
        } else {
            inputEvents.onNext(TranslateViewModel.InputEvent.RequestCopyToClipboard(value))
        }
    }

    fun onLongPress() = onCopyClick()

    fun onClearClick() {
        text.set("")
        inputEvents.onNext(TranslateViewModel.InputEvent.ClearTextEvent)
    }

    /** The full screen's clear. */
    fun onRetryClick() = onClearClick()

    /** The page in full screen. */
    fun onBackClicked() {
        inputEvents.onNext(TranslateViewModel.InputEvent.OnExpandClick(textState))
    }

    fun onFocusChanged(hasFocus: Boolean) {
        inputEvents.onNext(TranslateViewModel.InputEvent.OnKeyboardStateChanged(hasFocus))
    }

    fun onInputFocusChanged(hasFocus: Boolean) = onFocusChanged(hasFocus)
}
