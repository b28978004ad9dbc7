/*
 * Supplies, through a companion factory, the navigation action from the OCR fragment to the
 * languages fragment.
 */
package com.peldatec.scanandtranslate.activities.ocr.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.peldatec.scanandtranslate.R

class OcrFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new argument-free action wrapping that resource ID.
         */
        fun actionOcrFragmentToLanguagesFragment3(): NavDirections =
            ActionOnlyNavDirections(R.id.action_ocrFragment_to_languagesFragment3)
    }
}
