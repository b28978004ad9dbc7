/*
 * Sends the bitmap of an online OCR request to Firebase's cloud text recognizer, hinted with the
 * request's source language code, and returns the recognized text as a Resource. Task listeners
 * are bridged into a suspend call with suspendCoroutine. On success, the hint code is reported as
 * sourceLanguage. On failure, the error is rewrapped as a plain Exception carrying only its
 * localized message before ResponseHandler handles it.
 */
package com.peldatec.scanandtranslate.utils.language.ocr.firebase

import com.peldatec.scanandtranslate.network.Resource
import com.peldatec.scanandtranslate.network.ResponseHandler
import com.peldatec.scanandtranslate.utils.language.ocr.OcrHandler
import com.peldatec.scanandtranslate.utils.language.ocr.OcrResult
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionCloudTextRecognizerOptions
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OnlineFirebaseOcrHandler @Inject constructor(
    private val responseHandler: ResponseHandler
) {

    suspend fun executeOcr(requestOnline: OcrHandler.OcrRequest.OnlineFirebaseOcrRequest): Resource<OcrResult> {

        return suspendCoroutine { continuation ->

            val hints = ArrayList<String>()
            // The list holds one hint, the request's code, so recognition is steered toward that
            // single language.
            hints.add(requestOnline.sourceLanguageCode)

            val options = FirebaseVisionCloudTextRecognizerOptions.Builder()
                .setLanguageHints(hints)
                .build()

            val detector = FirebaseVision.getInstance().getCloudTextRecognizer(options)

            detector.processImage(FirebaseVisionImage.fromBitmap(requestOnline.bitmap))
                .addOnSuccessListener {
                    continuation.resume(
                        responseHandler.handleSuccess(
                            OcrResult(
                                recognizedText = it.text,
                                sourceLanguage = requestOnline.sourceLanguageCode
                            )
                        )
                    )
                }
                .addOnFailureListener { exception ->
                    continuation.resume(responseHandler.handleException(Exception(exception.localizedMessage)
                    ))
                }
                .addOnCompleteListener {
                    // The complete listener runs after success and after failure alike, so the
                    // recognizer built for this call is closed in both cases.
                    detector.close()
                }
        }
    }

}
