/*
 * Forwards OCR and translation requests unchanged to the injected handlers and returns their
 * Resource results as is, giving callers one entry point for both.
 */
package com.peldatec.scanandtranslate.utils.language

import com.peldatec.scanandtranslate.network.Resource
import com.peldatec.scanandtranslate.utils.language.ocr.OcrHandler
import com.peldatec.scanandtranslate.utils.language.ocr.OcrResult
import com.peldatec.scanandtranslate.utils.language.translate.TranslateHandler
import com.peldatec.scanandtranslate.utils.language.translate.TranslateResult

import javax.inject.Inject

class LanguagesRepository @Inject constructor(
    private val ocrHandler: OcrHandler,
    private val translateHandler: TranslateHandler
) {

    /**
     * Which recognizer runs is chosen inside OcrHandler from the request's subtype, not here.
     */
    suspend fun executeOcr(ocrRequest: OcrHandler.OcrRequest): Resource<OcrResult> {
        return ocrHandler.executeOcr(ocrRequest)
    }

    /**
     * Suspends until the translate handler returns its result.
     */
    suspend fun executeTranslate(translateRequest: TranslateHandler.TranslateRequest): Resource<TranslateResult> {
        return translateHandler.executeTranslate(translateRequest)
    }
}
