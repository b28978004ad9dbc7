/*
 * Runs on-device text recognition on the bitmap of an offline OCR request and returns the outcome
 * as a Resource. suspendCoroutine turns the Firebase task's success and failure listeners into one
 * suspend call. On success the result becomes an OcrResult, and on failure the exception goes to
 * ResponseHandler.handleException.
 */
package com.peldatec.scanandtranslate.utils.language.ocr.firebase

import com.peldatec.scanandtranslate.network.Resource
import com.peldatec.scanandtranslate.network.ResponseHandler
import com.peldatec.scanandtranslate.utils.language.ocr.OcrHandler
import com.peldatec.scanandtranslate.utils.language.ocr.OcrResult
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OfflineFirebaseOcrHandler @Inject constructor(
    private val responseHandler: ResponseHandler
) {
    suspend fun executeOcr(requestOffline: OcrHandler.OcrRequest.OfflineFirebaseOcrRequest): Resource<OcrResult> {

        return suspendCoroutine { continuation ->

            val detector = FirebaseVision.getInstance().onDeviceTextRecognizer

            detector.processImage(FirebaseVisionImage.fromBitmap(requestOffline.bitmap))
                .addOnSuccessListener {
                    // sourceLanguage stays null because the on-device recognizer is given no
                    // language. The coroutine resumes from whichever listener the task fires.
                    continuation.resume(responseHandler.handleSuccess(OcrResult(
                        recognizedText = it.text,
                        sourceLanguage = null
                    )))
                }
                .addOnFailureListener { exeption ->
                    continuation.resume(responseHandler.handleException(exeption))
                }
        }
    }

}
