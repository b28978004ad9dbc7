/*
 * Throwable error with a required code; equality compares code and message.
 */
package com.peldatec.scanandtranslate.billing.model.error

data class GoogleBillingError(
    val code: Int,
    val errorMessage: String?,
): Exception()
