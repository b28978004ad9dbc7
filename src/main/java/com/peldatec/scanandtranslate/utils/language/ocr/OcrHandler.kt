/*
 * Routes a text recognition request to the online or offline Firebase recognizer by its sealed
 * subtype and returns that recognizer's Resource result. Online requests also carry a source
 * language code.
 */
package com.peldatec.scanandtranslate.utils.language.ocr

import android.graphics.Bitmap

import com.peldatec.scanandtranslate.network.Resource
import com.peldatec.scanandtranslate.utils.language.ocr.firebase.OfflineFirebaseOcrHandler
import com.peldatec.scanandtranslate.utils.language.ocr.firebase.OnlineFirebaseOcrHandler

import javax.inject.Inject

class OcrHandler @Inject constructor(
    private val onlineFirebaseOcrHandler: OnlineFirebaseOcrHandler,
    private val offlineFirebaseOcrHandler: OfflineFirebaseOcrHandler,
) {

    suspend fun executeOcr(request: OcrRequest): Resource<OcrResult> {
        // The when is exhaustive over the sealed class, so a new request subtype will not compile
        // until it gets a branch here.
        return when (request) {
            is OcrRequest.OnlineFirebaseOcrRequest -> onlineFirebaseOcrHandler.executeOcr(request)
            is OcrRequest.OfflineFirebaseOcrRequest -> offlineFirebaseOcrHandler.executeOcr(request)
        }
    }

    sealed class OcrRequest {
        data class OnlineFirebaseOcrRequest(val bitmap: Bitmap, val sourceLanguageCode: String) : OcrRequest()
        data class OfflineFirebaseOcrRequest(val bitmap: Bitmap) : OcrRequest()
    }

}
