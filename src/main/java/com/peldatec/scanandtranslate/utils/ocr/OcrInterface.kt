/*
 * Callbacks an OCR caller gets: loading changes, recognized text with its language, or errors.
 */
package com.peldatec.scanandtranslate.utils.ocr

import com.peldatec.scanandtranslate.network.ResourceError

interface OcrInterface {

    fun onOcrSuccess(result: String, language: String)
    fun onOcrLoading(isLoading: Boolean)
    fun onOcrError(error: ResourceError)
}
