/*
 * Lists the two ways an OCR result can be handled: BASIC or OFFLINE_AS_ONLINE_FOR_NON_PREMIUM.
 */
package com.peldatec.scanandtranslate.utils.ocr

enum class OcrResultHandleType {
    BASIC,
    OFFLINE_AS_ONLINE_FOR_NON_PREMIUM,
}
