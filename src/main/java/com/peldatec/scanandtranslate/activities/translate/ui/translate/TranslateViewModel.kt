/*
 * Runs a translation screen with two panes, input and output, each held in a TranslateState that
 * shares one event stream and one callbacks object. Languages are read from preferences at
 * construction, and init registers listeners that route vocalize, refresh, index, cursor and clear
 * signals to the pane named by activeStateType. translate(from, to) resets both panes, collects
 * repository results and turns each status into pane updates and events on eventSubject. Lifecycle
 * hooks rebuild the page items on start and reset the panes on stop, and restoreState reloads
 * saved text and languages.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.translate

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldatec.languageslist.database.Language
import com.peldatec.scanandtranslate.R
import com.peldatec.scanandtranslate.activities.translate.pages.state.TranslateState
import com.peldatec.scanandtranslate.activities.translate.pages.state.TranslateState.TranslateStateType
import com.peldatec.scanandtranslate.adapter.TranslateItem
import com.peldatec.scanandtranslate.repository.AdsAnalytics
import com.peldatec.scanandtranslate.repository.TranslateCallbacks
import com.peldatec.scanandtranslate.repository.translation.TranslationMode
import com.peldatec.scanandtranslate.repository.translation.TranslationRepository
import com.peldatec.scanandtranslate.result.OcrEffect
import com.peldatec.scanandtranslate.result.PurchaseStatus
import com.peldatec.scanandtranslate.storage.LanguageRepository
import com.peldatec.scanandtranslate.storage.TranslateInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.r0

/**
 * onStart and onStop run only once an instance is registered as an observer of a lifecycle,
 * through the OnLifecycleEvent annotations below.
 */
class TranslateViewModel(
    private val repository: TranslationRepository,
    private val callbacks: TranslateCallbacks,
    private val preferences: LanguageRepository,
    private val navigator: AdsAnalytics
) : ViewModel(),
    LifecycleObserver {

    /**
     * Starts as VERTICAL. When HORIZONTAL, a successful translation moves focus to the output item
     * at index 1.
     */
    enum class Orientation {
        VERTICAL,
        HORIZONTAL
    }

    /**
     * Events carried on eventSubject. Of these, this class consumes only VocalizeTextEvent, and it
     * emits only OnTranslateEvent, OnTranslateError and BackEvent.
     */
    sealed class TranslateEvent {
        data class OnTranslateEvent(
            val translateStatus: PurchaseStatus?,
            val inputText: String?,
            val outputText: String?
        ) : TranslateEvent()

        data class OnTranslateError(val error: OcrEffect?) : TranslateEvent()
        data class OnCopyToClipboard(val textToCopy: String?) : TranslateEvent()
        data class VocalizeTextEvent(
            val text: String?,
            val language: Language,
            val textState: TranslateStateType
        ) : TranslateEvent()

        object SwapEvent : TranslateEvent()
        object CloseEvent : TranslateEvent()
        object BackEvent : TranslateEvent()
        object ClearEvent : TranslateEvent()
        data class OnExpandClick(val clickedState: TranslateStateType?) : TranslateEvent()
        data class OnKeyboardStateChanged(val isOpened: Boolean) : TranslateEvent()
    }

    /**
     * Each listener registered in init is passed here through b, and onCleared calls d on this
     * object.
     */
    private val disposables = j.a.h.a()
    private val eventSubject = j.a.o.b.o<TranslateEvent>()
    private val orientation = ObservableField<Orientation>(Orientation.VERTICAL)
    /**
     * Set only by updateItems: -1 on start and when switching to horizontal, 1 after a successful
     * horizontal translation.
     */
    private var focusIndex: Int = -1

    /**
     * Both panes are built from the same eventSubject and callbacks and differ only in their type,
     * so an event raised by either pane reaches every listener of eventSubject.
     */
    private val inputState = TranslateState(eventSubject, callbacks, TranslateStateType.INPUT)
    private val outputState = TranslateState(eventSubject, callbacks, TranslateStateType.OUTPUT)
    /**
     * Chooses which pane receives index, cursor and clear signals from callbacks. Only the private
     * translate changes it, so it keeps the last vocalized pane until the next vocalize request.
     */
    private var activeStateType = TranslateStateType.INPUT

    private val items = ObservableField<List<TranslateItem>>()

    /**
     * The label is the pane's language name, or an empty string while no language is set. The
     * layout and the value 1 are the same for both panes.
     */
    private fun createItem(initState: TranslateState): TranslateItem =
        TranslateItem(
            initState,
            R.layout.item_translate_text_page,
            1,
            initState.language.get()?.name ?: ""
        )

    init {
        val inputLanguage = preferences.getLanguage(preferences.inputLanguageId)
        inputState.language.set(inputLanguage)

        val outputLanguage = preferences.getLanguage(preferences.outputLanguageId)
        outputState.language.set(outputLanguage)
        // The output pane starts unfinished. Only inputState.finished is changed later, by
        // translation results.
        outputState.finished.set(false)

        disposables.b(
            eventSubject.i(object : j.a.j.c<TranslateEvent> {
                override fun a(event: TranslateEvent) {
                    // All other event types are ignored by this listener.
                    if (event is TranslateEvent.VocalizeTextEvent) {
                        translate(
                            event.text,
                            event.language,
                            event.textState
                        )
                    }
                }
            })
        )

        disposables.b(
            callbacks.refreshEvents().i(object : j.a.j.c<Boolean> {
                override fun a(b: Boolean) {
                    // A false value triggers nothing.
                    if (b) {
                        refreshStates()
                    }
                }
            })
        )

        disposables.b(
            callbacks.indexEvents().i(object : j.a.j.c<Int> {
                override fun a(integer: Int) {
                    // For example, after OUTPUT text is vocalized, an index signal of 5 becomes
                    // outputState.setIndex(5) and inputState is left as it is.
                    when (activeStateType) {
                        TranslateStateType.INPUT -> inputState.setIndex(integer)
                        TranslateStateType.OUTPUT -> outputState.setIndex(integer)
                    }
                }
            })
        )

        disposables.b(
            callbacks.cursorEvents().i(object : j.a.j.c<Int> {
                override fun a(integer: Int) {
                    when (activeStateType) {
                        TranslateStateType.INPUT -> inputState.cursor.set(integer)
                        TranslateStateType.OUTPUT -> outputState.cursor.set(integer)

                    }
                }
            })
        )

        disposables.b(
            callbacks.clearEvents().i(object : j.a.j.c<Boolean> {
                // The emitted value is not read, so any emission disables the active pane.
                override fun a(clear: Boolean) {
                    when (activeStateType) {
                        TranslateStateType.INPUT -> inputState.enabled.set(false)
                        TranslateStateType.OUTPUT -> outputState.enabled.set(false)
                    }
                }
            })
        )

    }

    private fun setInputText(text: String?) {
        inputState.text.set(text)
    }

    private fun setOutputText(text: String?) {
        outputState.text.set(text)
    }

    /**
     * Builds fresh items for both panes on each call, input first and output second. The index is
     * stored apart from the list for the view to read.
     */
    private fun updateItems(index: Int) {
        focusIndex = index
        items.set(listOf(inputState, outputState).map { createItem(it) })
    }

    /**
     * Serves VocalizeTextEvent: marks textState as active, resets callbacks, and disables the
     * other pane with its index and cursor at 0, so that signals arriving next update only the
     * requested pane. Null text is sent as an empty string together with the language code.
     */
    private fun translate(
        text: String?,
        language: Language,
        textState: TranslateStateType
    ) {
        this.activeStateType = textState
        callbacks.reset()

        when (textState) {
            TranslateStateType.INPUT -> {
                outputState.enabled.set(false)
                outputState.setIndex(0)
                outputState.cursor.set(0)
            }
            TranslateStateType.OUTPUT -> {
                inputState.enabled.set(false)
                inputState.setIndex(0)
                inputState.cursor.set(0)
            }
        }
        callbacks.requestTranslation(text ?: "", language.code)
    }

    /**
     * Called before every translation, on stop and when the keyboard opens, so neither pane stays
     * enabled across those points.
     */
    fun resetStates() {
        callbacks.reset()
        inputState.enabled.set(false)
        outputState.enabled.set(false)
    }

    fun translate(from: Language?, to: Language?) {
        resetStates()

        // When either language is missing, the panes stay reset, an error is emitted and
        // navigator.close is called, and no request is made.
        if (from == null || to == null) {
            eventSubject.e(TranslateEvent.OnTranslateError(OcrEffect.LanguageMissing()))
            navigator.close()
        } else {
            // Launched in viewModelScope, so collection stops when the view model is cleared.
            viewModelScope.launch(r0.b()) {
                repository.translateFlow(
                    from,
                    to,
                    inputState.text.get(),
                    TranslationMode.FOR_DIFFERENT_PREMIUM_STATUS
                ).collect { result ->
                    when (result.status) {
                        PurchaseStatus.SUCCESS -> {
                            // Null or empty translated text leaves the output and the languages
                            // untouched, but OnTranslateEvent is still emitted and the input is
                            // still marked finished.
                            result.translated?.text?.let { text ->
                                if (text.isNotEmpty()) {
                                    outputState.text.set(text)
                                    outputState.resultVisible.set(true)

                                    // Languages are set only after a non-empty result, so the
                                    // panes show the pair that was actually used.
                                    inputState.language.set(from)
                                    outputState.language.set(to)

                                    refreshStates()
                                    if (orientation.get() == Orientation.HORIZONTAL) {
                                        updateItems(1)
                                    }
                                }
                            }
                            eventSubject.e(
                                TranslateEvent.OnTranslateEvent(
                                    result.status,
                                    inputState.text.get(),
                                    result.translated?.text
                                )
                            )
                            // inputState.finished is true after SUCCESS or ERROR and false while
                            // LOADING.
                            inputState.finished.set(true)
                        }
                        PurchaseStatus.ERROR -> {
                            // An error produces two events in order: the status with null texts,
                            // then the error itself.
                            eventSubject.e(
                                TranslateEvent.OnTranslateEvent(
                                    result.status,
                                    null,
                                    null
                                )
                            )
                            eventSubject.e(
                                TranslateEvent.OnTranslateError(
                                    result.error
                                )
                            )
                            inputState.finished.set(true)
                        }
                        PurchaseStatus.LOADING -> {
                            eventSubject.e(
                                TranslateEvent.OnTranslateEvent(
                                    result.status,
                                    null,
                                    null
                                )
                            )
                            inputState.finished.set(false)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    fun refreshStates() {
        inputState.refresh()
        outputState.refresh()
    }

    /**
     * Releases the listeners from init before the base class clears.
     */
    override fun onCleared() {
        disposables.d()
        super.onCleared()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Waits 100 ms before building the items; focus is set to -1.
        viewModelScope.launch {
            delay(100)
            updateItems(-1)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        resetStates()
    }

    /**
     * A null orientation also falls to the else branch and becomes VERTICAL. Only the switch to
     * HORIZONTAL rebuilds the items.
     */
    fun toggleOrientation() {
        when (orientation.get()) {
            Orientation.VERTICAL -> {
                orientation.set(Orientation.HORIZONTAL)
                updateItems(-1)
            }
            else -> {
                orientation.set(Orientation.VERTICAL)
            }
        }
    }

    /**
     * These getters return the same observable objects the view model mutates, so bindings see
     * every later change.
     */
    fun getOrientation() = orientation
    fun getInputState() = inputState
    fun getOutputState() = outputState
    fun getEventSubject() = eventSubject

    fun getFocusIndex(): Int = focusIndex
    fun getItems(): ObservableField<List<TranslateItem>> = items

    /**
     * With the keyboard closed and output text present, the result reappears after 300 ms. Opening
     * the keyboard, or closing it with no output text, resets the panes and hides the result at
     * once.
     */
    fun handleKeyboardStateChanged(isOpened: Boolean) {
        val isTextEmpty = outputState.text.get().isNullOrEmpty()

        if (!isOpened && !isTextEmpty) {
            viewModelScope.launch {
                delay(300)
                outputState.resultVisible.set(true)
            }
        } else {
            resetStates()
            outputState.resultVisible.set(false)
        }
    }

    fun restoreState(info: TranslateInfo) {
        setInputText(info.inputText)
        setOutputText(info.outputText)
        // An id of -1 keeps the language chosen at construction.
        if (info.inputLanguageId != -1) {
            inputState.language.set(preferences.getLanguage(info.inputLanguageId))
        }
        if (info.outputLanguageId != -1) {
            outputState.language.set(preferences.getLanguage(info.outputLanguageId))
        }
        // The result is shown only when the saved output text is non-empty.
        outputState.resultVisible.set(
            !info.outputText.isNullOrEmpty()
        )
    }

    /**
     * Emits BackEvent on eventSubject and changes no language here.
     */
    fun onSwapLanguages(index: Int) {
        eventSubject.e(TranslateEvent.BackEvent)
    }
}
