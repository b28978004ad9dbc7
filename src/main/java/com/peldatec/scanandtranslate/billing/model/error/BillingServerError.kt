/*
 * Throwable error holding an optional server status code and message.
 */
package com.peldatec.scanandtranslate.billing.model.error

class BillingServerError(
    val code: Int?,
    val errorMessage: String?,
) : Exception()
