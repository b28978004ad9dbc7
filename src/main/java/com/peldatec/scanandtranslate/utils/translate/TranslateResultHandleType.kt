/*
 * Enum with a single value naming how a translation result is handled.
 */
package com.peldatec.scanandtranslate.utils.translate

enum class TranslateResultHandleType {
    FOR_DIFFERENT_PREMIUM_STATUS,
}
