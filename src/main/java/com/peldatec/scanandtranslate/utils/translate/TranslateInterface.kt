/*
 * Callbacks a translation caller receives: loading state changes, the translated text, or an
 * error.
 */
package com.peldatec.scanandtranslate.utils.translate

import com.peldatec.scanandtranslate.network.ResourceError

interface TranslateInterface {
    fun onTranslateLoading(isLoading: Boolean)
    fun onTranslateSuccess(result: String)
    fun onTranslateError(error: ResourceError)
}
