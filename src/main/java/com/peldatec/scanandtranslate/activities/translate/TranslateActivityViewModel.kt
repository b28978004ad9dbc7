/*
 * Holds the state of one translation screen: a TranslateInfo record, either built from the
 * "inputText" saved-state argument or loaded from TranslateStorage by "databaseId", plus flags and
 * events that the UI observes. The record starts with id -1, which saveTranslateInfo reads as "not
 * yet stored" and so inserts rather than updates. Events leave on two RxJava subjects. events
 * carries ad visibility changes from handleKeyboardChanged, and uiEvents carries record refreshes
 * and re-translate requests. updateLanguages stores the chosen language pair in the repository and
 * pushes it into translationState.
 */
package com.peldatec.scanandtranslate.activities.translate

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldatec.languageslist.database.Language
import com.peldatec.scanandtranslate.data.LanguageRepository
import com.peldatec.scanandtranslate.data.TranslateInfo
import com.peldatec.scanandtranslate.activities.translate.shared.state.TranslationState
import com.peldatec.scanandtranslate.activities.translate.shared.state.TranslationState.TranslateLanguageType
import com.peldatec.scanandtranslate.activities.translate.shared.state.TranslationState.TranslateSource
import com.peldatec.scanandtranslate.storage.TranslateStorage
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TranslateActivityViewModel(
    private val repository: LanguageRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * events is a PublishSubject, so a subscriber only sees events sent after it subscribes;
     * uiEvents is a BehaviorSubject, so each new subscriber first receives the latest event.
     */
    val events = PublishSubject.create<UiEvent>()
    val uiEvents = BehaviorSubject.create<UiEvent>()

    val inputsEnabled = ObservableBoolean(true)
    val outputsEnabled = ObservableBoolean(true)

    /**
     * -1 means no stored record was passed in, and loadTranslateInfo then builds a new record from
     * inputText.
     */
    private val databaseId: Long = savedStateHandle.get<Long>("databaseId") ?: -1L
    private val inputText: String = savedStateHandle.get<String>("inputText") ?: ""

    /**
     * An id of -1 marks a record that has not been inserted yet; saveTranslateInfo chooses insert
     * or update from it.
     */
    var translateInfo = TranslateInfo().apply {
        id = -1L
    }
        private set

    private var language: Language = repository.getLanguage(repository.getInputLanguageId())

    init {
        // The output language is looked up here, but the result is not kept
        repository.getLanguage(repository.getOutputLanguageId())
    }

    fun handleKeyboardChanged(isOpen: Boolean) {
        if (isOpen) {
            inputsEnabled.set(false)
            outputsEnabled.set(false)
            events.onNext(UiEvent.OnChangeAdsStatus(false))
        } else {
            // Re-enabling waits 300 ms and runs in viewModelScope, so the launch is cancelled if
            // the ViewModel is cleared first.
            viewModelScope.launch {
                delay(300)
                inputsEnabled.set(true)
                outputsEnabled.set(true)
                events.onNext(UiEvent.OnChangeAdsStatus(true))
            }
        }
    }

    val translationState = TranslationState(repository)

    fun loadTranslateInfo() {
        // A new record takes the trimmed input text and the current input language id before it is
        // saved.
        if (databaseId == -1L) {
            translateInfo.inputText = inputText.trim()
            translateInfo.inputLanguageId = language.id
            saveTranslateInfo()
        } else {
            translateInfo = TranslateStorage.get(databaseId)
        }

        // UpdateUiEvent is sent only when the record's id is no longer -1, so a record still at -1
        // after saving produces no event.
        if (translateInfo.id != -1L) {
            uiEvents.onNext(UiEvent.UpdateUiEvent(this.translateInfo))
        }
    }

    fun setTranslateMode(type: TranslateLanguageType) {
        translationState.translateLanguageType.set(type)
    }

    fun setLoading(isLoading: Boolean) {
        translationState.loading.set(isLoading)
    }

    fun setViewState(source: TranslateSource) {
        translationState.translateSource.set(source)
    }

    fun updateLanguages(inputLanguage: Language, outputLanguage: Language) {
        repository.setLastInputLanguageId(inputLanguage.id)
        repository.setInputLanguageId(inputLanguage.id)
        repository.setOutputLanguageId(outputLanguage.id)
        repository.setLastOutputLanguageId(outputLanguage.id)

        // A re-translate is requested only if either id differs from the record, e.g. a pair 5/7
        // against a record holding 5/7 sends nothing, while 5/8 does.
        if (inputLanguage.id != translateInfo.inputLanguageId ||
            outputLanguage.id != translateInfo.outputLanguageId
        ) {
            uiEvents.onNext(UiEvent.OnReTranslateRequired(inputLanguage, outputLanguage))
        }

        // Keeps the new input language so later new records use it in loadTranslateInfo.
        language = inputLanguage

        translationState.inputLanguage.set(inputLanguage)
        translationState.outputLanguage.set(outputLanguage)
    }

    fun saveTranslateInfo() {
        if (translateInfo.id == -1L) {
            TranslateStorage.insert(translateInfo)
        } else {
            TranslateStorage.update(translateInfo)
        }
    }

    sealed class UiEvent {
        data class OnChangeAdsStatus(val isShown: Boolean) : UiEvent()

        data class OnReTranslateRequired(
            val inputLanguage: Language,
            val outputLanguage: Language
        ) : UiEvent()

        data class OnExitTranslateEvent(val currentInputText: String) : UiEvent()

        data class UpdateUiEvent(val translateInfo: TranslateInfo) : UiEvent()
    }
}
