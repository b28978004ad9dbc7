/*
 * Defines two distinct integer codes, 121 and 14, for package-wide use.
 */
package com.peldatec.scanandtranslate.activities.ocr

const val TRANSLATE_RESULT = 121
const val EDITOR_RESULT = 14
