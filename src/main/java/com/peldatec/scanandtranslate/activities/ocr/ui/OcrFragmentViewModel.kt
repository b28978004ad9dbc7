/*
 * Runs text recognition on a bitmap and reports it to the screen as OcrEvent values sent through
 * events, next to observable visibility flags. onBoundsSuccess hides progress, looks up the source
 * language from preferences, then collects the repository's flow in a coroutine and turns each
 * status into events. The private isLoading flag, set during that collection, lets
 * showProgressIfNotLoading skip showing progress while recognition runs. reset hides progress and
 * sends OnOcrReset.
 */
package com.peldatec.scanandtranslate.activities.ocr.ui

import android.graphics.Bitmap
import android.graphics.Point
import androidx.databinding.ObservableBoolean
import androidx.databinding.j_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldatec.scanandtranslate.a0.LanguageRepository
import com.peldatec.scanandtranslate.b0.s.c.RecognizedPayload
import com.peldatec.scanandtranslate.b0.t.OcrRepository
import com.peldatec.scanandtranslate.b0.t.RecognitionMode
import com.peldatec.scanandtranslate.x.OcrEffect
import com.peldatec.scanandtranslate.x.PurchaseResult
import com.peldatec.scanandtranslate.x.Status
import j.a.o.b
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.r0

class OcrFragmentViewModel(
    private val repository: OcrRepository,
    private val userPreferences: LanguageRepository
) : ViewModel() {

    /**
     * Closed set of events the screen receives. Payload fields stay nullable because they come
     * straight from the repository result.
     */
    sealed class OcrEvent {
        data class OnOcrSuccess(val recognizedText: String?, val sourceLanguage: String?) : OcrEvent()
        data class OnOcrLoading(val isLoading: Boolean) : OcrEvent()
        data class OnOcrError(val error: OcrEffect?) : OcrEvent()
        object OnOcrReset : OcrEvent()
    }

    // Шина событий
    val events = b.o<OcrEvent>()

    // UI Состояния
    val resultVisible = ObservableBoolean(true)
    val progressVisible = ObservableBoolean(false)
    val bannerVisible = ObservableBoolean(false)
    val corners = j_2<Array<Point>>()


    var recognizedText: String? = null

    /**
     * Not observable. It only gates showProgressIfNotLoading and is changed by the flow statuses
     * or by setLoading.
     */
    private var isLoading = false

    fun setResultVisible(value: Boolean) {
        resultVisible.set(value)
    }

    fun setLoading(value: Boolean) {
        isLoading = value
    }

    /**
     * Example: after a LOADING status sets isLoading to true, this call leaves progressVisible
     * false until SUCCESS or ERROR clears the flag.
     */
    fun showProgressIfNotLoading() {
        if (!isLoading) progressVisible.set(true)
    }

    fun reset() {
        progressVisible.set(false)
        // Отправляем событие сброса
        events.e(OcrEvent.OnOcrReset)
    }

    fun onBoundsSuccess(bitmap: Bitmap) {
        progressVisible.set(false)

        // The language lookup and the collection run inside viewModelScope, so clearing the view
        // model cancels them.
        viewModelScope.launch(r0.b()) {
            val source = userPreferences.getLanguage(userPreferences.getSourceLanguageCode())

            val flow = repository.recognizeText(
                source,
                bitmap,
                RecognitionMode.OFFLINE_AS_ONLINE_FOR_NON_PREMIUM
            )

            flow.collect(object : FlowCollector<PurchaseResult<RecognizedPayload>> {
                override suspend fun emit(value: PurchaseResult<RecognizedPayload>) {
                    when (value.status) {
                        Status.LOADING -> {
                            setLoading(true)
                            events.e(OcrEvent.OnOcrLoading(true))
                        }
                        Status.SUCCESS -> {
                            // The flag is cleared and OnOcrLoading(false) is sent before the
                            // result, so observers see loading end before the text arrives.
                            setLoading(false)
                            events.e(OcrEvent.OnOcrLoading(false))
                            val payload = value.data
                            events.e(OcrEvent.OnOcrSuccess(payload?.recognizedText, payload?.sourceLanguage))

                            // The caller's bitmap is consumed here, and neither the caller nor
                            // observers may draw it after a successful result.
                            bitmap.recycle()
                        }
                        Status.ERROR -> {
                            setLoading(false)
                            events.e(OcrEvent.OnOcrLoading(false))
                            events.e(OcrEvent.OnOcrError(value.error))

                            // При коде ошибки -7 bitmap не освобождается
                            if (value.error?.code != -7) {
                                bitmap.recycle()
                            }
                        }
                    }
                }
            })

        }
    }
}
