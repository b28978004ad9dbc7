/*
 * Runs the scan-and-translate screen. It shows the current bitmap and keeps the language card in
 * sync with the language repository. When the card's action is clicked and the installed version
 * passes the remote check, it asks the bounds view for a crop, cuts the bitmap and collects the
 * repository's combined OCR and translation flow. Each outcome, whether success, billing error,
 * crop error or click, reaches the screen as one OuterEvent on outerEvents. The card subscription
 * lives in disposables until onCleared.
 */
package com.peldatec.scanandtranslate.ui.ocr

import android.graphics.Bitmap
import android.graphics.Point
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ocr.OcrRepository
import app.language2.LanguageRepository
import app.language2.LastUsedLanguageCache
import app.language.LanguageModel
import app.history.OcrHistoryRepository
import app.history2.HistoryItem
import app.history2.TranslateHistoryRepository
import app.analytics.AnalyticsLogger
import app.analytics.FirebaseEventUtils
import app.help.CurrentBitmapRepository
import app.help.RemoteConfigManager
import app.state.PaidOcrGate
import app.state.HelpTracker
import app.menu.AppSettings
import app.common.BitmapCache
import app.billing.error.BillingError
import app.billing.error.Result
import v4.OcrResult
import card.CardViewModel
import app.ui.binding.BoundsViewBindings.CropCallback
import com.peldatec.scanandtranslate.customview.bounds.BoundsView.CropArea
import com.peldatec.scanandtranslate.customview.bounds.BoundsView.CropArea.Area
import com.peldatec.scanandtranslate.customview.bounds.BoundsView.CropArea.NoArea
import com.peldatec.scanandtranslate.customview.bounds.BoundsView.CropError
import com.peldatec.scanandtranslate.customview.bounds.BoundsView.CropError.CroppingAreaIsTooSmallError
import com.peldatec.scanandtranslate.customview.bounds.BoundsView.CropResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * settingsCacheClient is not a property: it is only read once, to fill settingValue.
 */
class OcrFragmentViewModel(
    private val ocrRepository: OcrRepository,
    private val allLanguagesList: LanguageRepository,
    private val ocrHistoryRepository: OcrHistoryRepository,
    private val translateHistoryRepository: TranslateHistoryRepository,
    private val lastUsedCache: LastUsedLanguageCache,
    private val appCenterEventUtils: AnalyticsLogger,
    private val currentBitmapRepository: CurrentBitmapRepository,
    private val appRepository: PaidOcrGate,
    private val helpTracking: HelpTracker,
    private val firebaseEventUtils: FirebaseEventUtils,
    settingsCacheClient: AppSettings

) : ViewModel(), LifecycleObserver {

    /**
     * Holds the card-state subscription made in subscribeToLanguageState; onCleared disposes it.
     */
    private val disposables = CompositeDisposable()

    /**
     * A PublishSubject hands each event only to observers subscribed at that moment, so an event
     * emitted while nobody is subscribed is lost.
     */
    val outerEvents = PublishSubject.create<OuterEvent>()
    /**
     * Starts true and is cleared by updateBitmap once a bitmap has been set.
     */
    val loading = ObservableBoolean(true)
    /**
     * A non-null value is a pending crop request for the bounds view; both callbacks set it back
     * to null before handling their result, so each callback acts at most once.
     */
    val boundsCallback = ObservableField<CropCallback?>()
    /**
     * Shared with languageState; the OCR collector sets it, and requestBoundsSelection ignores
     * action clicks while it is true.
     */
    val processing = ObservableBoolean(false)

    val bitmap = ObservableField<Bitmap?>()


    /**
     * Read once at construction, so a later change to the setting is not seen by this instance.
     */
    val settingValue: Int = settingsCacheClient.borderColor.colorRes

    /**
     * Filled by fetchBoundsPoints with the corner points of the selected area, or null when the
     * crop failed or had no Area; updateBitmap resets it.
     */
    var lastPoints: Array<Point>? = null


    val languageState = CardViewModel(processing, CardViewModel.CardType.OCR)




    sealed class OuterEvent {
        object OnEmptyText : OuterEvent()
        object OnInvalidTimestamp : OuterEvent()
        object OnNoConnection : OuterEvent()
        object OnNoFreeAttempts : OuterEvent()
        data class OnOcrAndTranslateSuccess(val translateDatabaseId: Long, val translatedText: String) : OuterEvent()
        data class OnOcrSuccess(val translateDatabaseId: Long) : OuterEvent()
        object OnBoundsCleared : OuterEvent()
        object OnInputLanguageClick : OuterEvent()
        object OnOutputLanguageClick : OuterEvent()
        data class ShowForceUpdateAlert(val versionCode: Long) : OuterEvent()
        object OnUnknownError : OuterEvent()

    }
    init {
        updateBitmap()
        initLanguages()
        subscribeToLanguageState()
    }

    /**
     * Keeps the language the OCR was started with, so the success handler can tell whether it was
     * a placeholder.
     */
    private inner class OcrFlowCollector(private val language: LanguageModel) : FlowCollector<Result<OcrResult>> {
        override suspend fun emit(value: Result<OcrResult>) = handleFlowState(value)

        private suspend fun handleFlowState(state: Result<OcrResult>) {
            // Only Result.Empty counts as in progress: an Empty emission sets processing to true,
            // and a Success or Failure sets it to false before it is handled.
            setProcessing(state is Result.Empty)

            when (state) {
                is Result.Success -> handleCombinedOcrSuccess(state.data, language)

                is Result.Failure -> dispatchTranslateEvent(state.error)

                else -> Unit
            }
        }
    }

    private suspend fun handleCombinedOcrSuccess(result: OcrResult, language: LanguageModel) {
        Log.d("mylog Combined", "handleCombinedOcrSuccess called")
        Log.d("mylog Combined", "OCR Result - Recognized text: '${result.recognizedText}'")
        Log.d("mylog Combined", "OCR Result - Translated text: '${result.translatedText}'")
        Log.d("mylog Combined", "OCR Result - Source language: '${result.sourceLanguage}'")
        
        // A placeholder language takes the language detected by the OCR, English if none was detected
        val langId = if (language.isPlaceholder()) {
            // For example, a detected source language of null is looked up as "en".
            allLanguagesList.getLanguageId(result.sourceLanguage ?: "en")
        } else {
            language.nameRes
        }

        // The chosen id is stored both as first language and as last used OCR language, and the
        // card is then refreshed from the repository's first language.
        lastUsedCache.setFirstLanguage(langId)
        lastUsedCache.saveOcrLastUsed(langId)
        languageState.setFirstLanguage(allLanguagesList.getFirstLanguage())

        // Both analytics calls happen only when consumeOcrEventTime returns a non-null value.
        helpTracking.consumeOcrEventTime()?.let {
            appCenterEventUtils.logCameraHelpOcr(it)
            firebaseEventUtils.logCameraHelpOcr()
        }
        ocrHistoryRepository.saveOcrImage()

        // The recognized text is trimmed before it is stored; the returned id is carried by
        // whichever success event is emitted below.
        val insertedId = translateHistoryRepository.insert(
            HistoryItem(
                fromLanguageId = langId,
                inputText = result.recognizedText?.trim()
            )
        )

        // A non-empty translation gives OnOcrAndTranslateSuccess; a null or empty one falls back
        // to OnOcrSuccess with the same history id.
        result.translatedText?.takeIf { it.isNotEmpty() }?.let { translatedText ->
            Log.d("mylog Combined", "Navigating to combined OCR+translate success with translated text: '$translatedText'")
            outerEvents.onNext(OuterEvent.OnOcrAndTranslateSuccess(insertedId, translatedText))
        } ?: run {
            Log.w("mylog Combined", "No translated text found, falling back to OCR-only success")
            outerEvents.onNext(OuterEvent.OnOcrSuccess(insertedId))
        }
    }

    /**
     * Reached from the collector for every Result.Failure of the OCR flow.
     */
    private fun dispatchTranslateEvent(error: BillingError) {
        // Each listed error maps to a fixed event, and any other error gives OnUnknownError.
        val event = when (error) {
            is BillingError.EmptyOcrTextResultError -> OuterEvent.OnEmptyText
            is BillingError.NoFreeAttemptsLeftError -> OuterEvent.OnNoFreeAttempts
            is BillingError.NoConnectionError -> OuterEvent.OnNoConnection
            is BillingError.InvalidTimestampError -> OuterEvent.OnInvalidTimestamp
            else -> OuterEvent.OnUnknownError
        }
        outerEvents.onNext(event)
    }



    /**
     * A successful crop goes on to cutting and OCR; a failed one only emits an event.
     */
    private fun handleBoundsResult(result: CropResult) {
        when (result) {
            is CropResult.Success -> cropBitmapFromBounds(result.data)

            is CropResult.Error -> emitBoundsStatus(result.error)
        }
    }

    private fun setLoading(value: Boolean) = loading.set(value)
    private fun setProcessing(value: Boolean) = processing.set(value)

    /**
     * Reached only from an action click that passed the version check.
     */
    private fun requestBoundsSelection() {
        if (!processing.get()) {
            boundsCallback.set(object : CropCallback {
                override fun onCropResult(result: CropResult) {
                    boundsCallback.set(null)
                    handleBoundsResult(result)
                }
            })
        }
    }

    /**
     * The language is read when the coroutine starts, so it reflects the first language chosen at
     * click time. A fresh collector handles every emission, and viewModelScope cancels the
     * collection when the ViewModel is cleared.
     */
    private fun startCombinedOcrAndTranslateFlow(bitmap: Bitmap) {
        viewModelScope.launch {
            val language = allLanguagesList.getLanguageById(allLanguagesList.getFirstLanguageId())
            Log.d("mylog Combined", "Selected OCR language: ${language.name} (${language.iso6391Code})")
            Log.d("mylog Combined", "OCR language ID: ${allLanguagesList.getFirstLanguageId()}")
            appCenterEventUtils.logOcr(language.iso6391Code)
            ocrRepository.executeOcr(language, bitmap)
                .collect(OcrFlowCollector(language))
        }
    }

    /**
     * throttleFirst lets one state through and then drops the others for 400 ms. For example, two
     * action clicks 150 ms apart start only one crop request.
     */
    private fun subscribeToLanguageState() {
        disposables.add(
            languageState.stateChanges()
                .subscribeOn(AndroidSchedulers.mainThread())
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe { state -> onLanguageStateChanged(state) }
        )
    }

    /**
     * An action click checks the installed version code against remote config. A supported version
     * leads to a crop request, an unsupported one to the force-update alert carrying that code.
     */
    private fun onLanguageStateChanged(state: CardViewModel.CardState) {
        when (state) {
            is CardViewModel.CardState.ActionClick -> {
                val versionToCompare = appRepository.getInstalledVersionCode()

                if (RemoteConfigManager.isAndroidVersionSupported(versionToCompare)) {
                    requestBoundsSelection()
                } else {
                    outerEvents.onNext(OuterEvent.ShowForceUpdateAlert(versionToCompare))
                }

            }
            is CardViewModel.CardState.FirstLanguageClick -> outerEvents.onNext(OuterEvent.OnInputLanguageClick)
            is CardViewModel.CardState.SecondLanguageClick -> outerEvents.onNext(OuterEvent.OnOutputLanguageClick)
            else -> Unit
        }
    }






    /**
     * An area that is too small is reported as OnBoundsCleared, and any other crop error as
     * OnUnknownError.
     */
    private fun emitBoundsStatus(error: CropError) {
        val event = when (error) {
            is CroppingAreaIsTooSmallError -> OuterEvent.OnBoundsCleared
            else -> OuterEvent.OnUnknownError
        }
        outerEvents.onNext(event)
    }

    /**
     * Unlike requestBoundsSelection, this ignores processing and starts no OCR; it only records
     * the selected points in lastPoints.
     */
    fun fetchBoundsPoints() {
        boundsCallback.set(object : CropCallback {
            override fun onCropResult(result: CropResult) {
                boundsCallback.set(null)
                val points = when (result) {
                    is CropResult.Success -> (result.data as? Area)?.points
                    else -> null
                }
                lastPoints = points
            }
        })
    }

    /**
     * NoArea sends a mutable ARGB_8888 copy of the whole bitmap to OCR. Area cuts out
     * selectedRect, so a rect from (10,20) to (110,70) gives a 100x50 bitmap starting at x=10,
     * y=20. Any other CropArea type returns without running OCR.
     */
    private fun cropBitmapFromBounds(area: CropArea) {
        val cropped = when (area) {
            is NoArea -> currentBitmapRepository
                .bitmap
                .copy(Bitmap.Config.ARGB_8888, true)

            is Area -> {
                val rect = area.selectedRect
                Bitmap.createBitmap(
                    currentBitmapRepository.bitmap,
                    rect.left,
                    rect.top,
                    rect.width(),
                    rect.height()
                )
            }
            else -> return
        }
        startCombinedOcrAndTranslateFlow(cropped)
    }



    /**
     * Sets loading and clears lastPoints before the bitmap is shown again, so the points of an
     * earlier selection are not kept with the new image.
     */
    fun updateBitmap() {
        setLoading(true)
        lastPoints = null



        // A cached bitmap is shown at once, otherwise it is fetched in a coroutine
        if (BitmapCache.hasBitmap()) {
            setLoading(false)
            bitmap.set(currentBitmapRepository.bitmap)
        } else {
            // Loading stays true until the coroutine has read the repository's bitmap.
            viewModelScope.launch {
                val loaded = currentBitmapRepository.bitmap
                setLoading(false)
                bitmap.set(loaded)
            }
        }
    }

    /**
     * Both card languages are copied from the repository; this is called at init and can be called
     * again after the languages change.
     */
    fun initLanguages() {
        languageState.setFirstLanguage(allLanguagesList.getFirstLanguage())
        languageState.setSecondLanguage(allLanguagesList.getSecondLanguage())
    }

    /**
     * Disposing first stops card-state events from reaching this ViewModel once it is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
