/*
 * Provides the single navigation action from the translate screen to the languages screen, as
 * argument-free NavDirections built by a companion factory.
 */
package com.peldatec.scanandtranslate.activities.translate.ui.translate

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.peldatec.scanandtranslate.R

class TranslateFragmentDirections private constructor() {
    companion object {
        fun actionTranslateFragmentToLanguagesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_translateFragment_to_languagesFragment)
    }
}
