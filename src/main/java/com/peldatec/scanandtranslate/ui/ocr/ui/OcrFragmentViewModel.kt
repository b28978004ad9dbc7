/*
 * Runs text recognition on a cropped bitmap and turns the result stream into UI state, through
 * data-binding observables for the page and OcrState events pushed on a PublishSubject.
 * onBoundsSuccess resolves the saved language and collects the recognition flow. On non-blank text
 * it saves OCR history, updates the last-used languages, stores a translation history row and
 * emits that row's id. isLoadingShown records whether the flow has taken over the loading
 * indicator, and showLoading checks it before turning the spinner on.
 */
package com.peldatec.scanandtranslate.ui.ocr.ui

import android.graphics.Bitmap
import android.graphics.Point
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldatec.scanandtranslate.data.analytics.AppCenterEventUtils
import com.peldatec.scanandtranslate.data.languages.LanguagesList
import com.peldatec.scanandtranslate.data.languages.LastUsedCache
import com.peldatec.scanandtranslate.data.repository.ocr.OcrRepository
import com.peldatec.scanandtranslate.data.repository.ocr.history.OcrHistoryRepository
import com.peldatec.scanandtranslate.data.repository.translate.history.TranslateHistory
import com.peldatec.scanandtranslate.data.repository.translate.history.TranslateHistoryRepository
import com.peldatec.scanandtranslate.network.NetworkError
import com.peldatec.scanandtranslate.network.NetworkResult
import com.peldatec.scanandtranslate.ui.ocr.ui.OcrFragmentViewModel.OcrState.Cleared
import com.peldatec.scanandtranslate.ui.ocr.ui.OcrFragmentViewModel.OcrState.Idle
import com.peldatec.scanandtranslate.ui.ocr.ui.OcrFragmentViewModel.OcrState.OnOcrError
import com.peldatec.scanandtranslate.ui.ocr.ui.OcrFragmentViewModel.OcrState.OnOcrLoading
import com.peldatec.scanandtranslate.ui.ocr.ui.OcrFragmentViewModel.OcrState.OnOcrSuccess
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class OcrFragmentViewModel(private val ocrRepository: OcrRepository,
    private val allLanguagesList: LanguagesList,
    private val ocrHistoryRepository: OcrHistoryRepository,
    private val translateHistoryRepository: TranslateHistoryRepository,
    private val lastUsedCache: LastUsedCache,
    private val appCenterEventUtils: AppCenterEventUtils) : ViewModel() {

    val isPageVisible = ObservableBoolean(true)
    val isLoadingVisible = ObservableBoolean(false)
    var isEmptyVisible = ObservableBoolean(false)
    var boundsPoints = ObservableField<Array<Point>>()

    /**
     * Set true on Loading and false after success or a non-login error; only showLoading reads it.
     */
    private var isLoadingShown = false
    /**
     * A PublishSubject replays nothing, so subscribers only receive states emitted after they
     * subscribe.
     */
    val events = PublishSubject.create<OcrState>()

    sealed class OcrState {
        data class OnOcrSuccess(val translateDatabaseId: Long) : OcrState()
        data class OnOcrLoading(val isLoading: Boolean) : OcrState()
        data class OnOcrError(val error: NetworkError?) : OcrState()
        object Idle : OcrState()
        object Cleared : OcrState()
    }

    /**
     * Hides the pre-recognition spinner first. The collection runs in viewModelScope, so it stops
     * when the ViewModel is cleared.
     */
    fun onBoundsSuccess(bitmap: Bitmap) {
        isLoadingVisible.set(false)
        viewModelScope.launch {
            // The language comes from the saved id and is tracked before recognition starts.
            val lang = allLanguagesList.getSavedLanguageId().let { id -> allLanguagesList.getLanguage(id) }.apply {
                appCenterEventUtils.trackOcrLanguage(name)
            }

            ocrRepository.recognize(lang, bitmap)
                .collect {
                when (it) {
                    is NetworkResult.Loading -> {
                        setIsLoadingShown(true)
                        events.onNext(OnOcrLoading(true))
                    }
                    is NetworkResult.Error -> {
                        // A login-required error leaves the loading state as it is
                        if (it.error !is NetworkError.LoginRequired) {
                            setIsLoadingShown(false)
                            events.onNext(OnOcrLoading(false))
                        }
                        // The error is emitted in every case, after the loading events when those
                        // are sent.
                        events.onNext(OnOcrError(it.error))
                    }
                    is NetworkResult.Success -> {
                        // Null or blank text emits Cleared and writes no history; the loading flag
                        // is still reset below.
                        if (it.data.text.isNullOrBlank()) {
                            events.onNext(Cleared)
                        } else {
                            ocrHistoryRepository.saveHistory()

                            // A detected code sets both the last-used OCR and translate languages
                            // to the same id.
                            it.data.languageCode?.let { code ->
                                val codeId = allLanguagesList.getLanguageId(code)
                                lastUsedCache.setOcrLanguage(codeId)
                                lastUsedCache.setTranslateLanguage(codeId)
                            }

                            // fromId is the language that was requested, not the detected one, and
                            // the text is trimmed before it is stored.
                            val history = TranslateHistory(fromId = lang.id,
                                fromText = it.data.text.trim())

                            // The returned row id travels in OnOcrSuccess, so a listener can load
                            // the saved translation.
                            val translateDatabaseId = translateHistoryRepository.insertTranslation(history)
                            events.onNext(OnOcrSuccess(translateDatabaseId))
                        }
                        setIsLoadingShown(false)
                        events.onNext(OnOcrLoading(false))
                    }
                }
            }
        }
    }

    /**
     * Leaves any running recognition and isLoadingShown unchanged; it only hides the spinner and
     * emits Idle.
     */
    fun onCancel() {
        isLoadingVisible.set(false)
        events.onNext(Idle)
    }

    fun setPageVisible(isVisible: Boolean) {
        this.isPageVisible.set(isVisible)
    }

    fun setIsLoadingShown(isShown: Boolean) {
        this.isLoadingShown = isShown
    }

    /**
     * Does nothing once the recognition flow has reported Loading and not yet finished.
     */
    fun showLoading() {
        if (!isLoadingShown) isLoadingVisible.set(true)
    }
}
