/*
 * Carries one purchase record between JSON and Kotlin. Gson fills the nullable fields by
 * reflection from the keys held in the private Body object, and toJson writes them back under the
 * same keys. The only derived value is subscriptionStatusType, which maps the integer read from
 * the last_notification_type key to a SubscriptionStatusType. Null or unlisted codes fall back to
 * NOT_PREMIUM. Because that property is a getter with no backing field, toJson never writes it.
 */
package com.peldatec.scanandtranslate.data.billing.model.entitlement

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import app.billing2.SubscriptionStatus as SubscriptionStatusType

/**
 * Keep stops code shrinking from removing or renaming the members Gson reaches by reflection, so
 * the fields stay matched to their SerializedName keys.
 */
@Keep
data class PurchaseModel(
        @SerializedName(Body.ORDER_ID)
        val orderId: String?,

        @SerializedName(Body.PRODUCT_TYPE)
        val customProductType: Int?,

        @SerializedName(Body.USER_STORE_ID)
        val userStoreId: String?,

        @SerializedName(Body.OBFUSCATED_ACCOUNT_ID)
        val obfuscatedAccountId: String?,

        @SerializedName(Body.BUNDLE_ID)
        val bundleId: String?,

        @SerializedName(Body.PRODUCT_ID)
        val productId: String?,

        @SerializedName(Body.PURCHASE_TOKEN)
        val purchaseToken: String?,

        @SerializedName(Body.AUTO_RENEWING)
        val isAutoRenewing: Boolean?,

        @SerializedName(Body.ACKNOWLEDGEMENT_STATE)
        val isAcknowledged: Int?,

        @SerializedName(Body.START_TIME_MS)
        val startTime: Long?,

        @SerializedName(Body.EXPIRY_TIME_MS)
        val expireTime: Long?,

        @SerializedName(Body.PRICE_CURRENCY_CODE)
        val currencyCode: String?,

        @SerializedName(Body.PRICE_AMOUNT_MICROS)
        val priceAmountMicros: Long?,

        @SerializedName(Body.COUNTRY_CODE)
        val countryCode: String?,

        @SerializedName(Body.DEVELOPER_PAYLOAD)
        val developerPayload: String?,

        @SerializedName(Body.PAYMENT_STATE)
        val paymentState: Int?,

        @SerializedName(Body.PURCHASE_TYPE)
        val purchaseType: Int?,

        @SerializedName(Body.KIND)
        val kind: String?,

        @SerializedName(Body.SUBSCRIPTION_STATUS)
        val subscriptionStatus: Int?,

        @SerializedName(Body.RECURRENCE)
        val recurrence: Int?,

        @SerializedName(Body.CANCEL_REASON)
        val cancelReason: Int?,

        @SerializedName(Body.AUTO_RESUME_TIME_MS)
    val autoResumeTime: Long?,

    val dataSourceIsGoogle: Boolean = false,
) {
    // Recomputed from the current field on every access, so it needs no storage and cannot drift
    // from subscriptionStatus. Example: a record read with last_notification_type 11 yields
    // ACTIVE_TO_PAUSE, while 5, 12 or a missing key yields NOT_PREMIUM.
    val subscriptionStatusType: SubscriptionStatusType get() = when(subscriptionStatus) {
        1, 2, 4, 7, 8, 9 -> SubscriptionStatusType.ACTIVE
        11 -> SubscriptionStatusType.ACTIVE_TO_PAUSE
        6 -> SubscriptionStatusType.IN_GRACE_PERIOD
        10 -> SubscriptionStatusType.PAUSED
        3 -> SubscriptionStatusType.CANCELED
        else -> SubscriptionStatusType.NOT_PREMIUM
    }

    // Wire names sometimes differ from the Kotlin names: subscriptionStatus is read from
    // last_notification_type, and isAcknowledged holds the integer stored under
    // acknowledgement_state.
    private object Body {
        const val PRODUCT_ID = "product_id"
        const val BUNDLE_ID = "bundle_id"
        const val ORDER_ID = "order_id"
        const val USER_STORE_ID = "user_store_id"
        const val OBFUSCATED_ACCOUNT_ID = "obfuscated_account_id"
        const val PRODUCT_TYPE = "custom_product_type"
        const val KIND = "kind"
        const val PURCHASE_TYPE = "purchase_type"
        const val PAYMENT_STATE = "payment_state"
        const val PURCHASE_TOKEN = "purchase_token"
        const val AUTO_RENEWING = "auto_renewing"
        const val ACKNOWLEDGEMENT_STATE = "acknowledgement_state"
        const val START_TIME_MS = "start_time_ms"
        const val EXPIRY_TIME_MS = "expiry_time_ms"
        const val COUNTRY_CODE = "country_code"
        const val PRICE_CURRENCY_CODE = "price_currency_code"
        const val PRICE_AMOUNT_MICROS = "price_amount_micros"
        const val DEVELOPER_PAYLOAD = "developer_payload"
        const val SUBSCRIPTION_STATUS = "last_notification_type"
        const val RECURRENCE = "recurrence"
        const val CANCEL_REASON = "cancel_reason"
        const val AUTO_RESUME_TIME_MS = "auto_resume_time_ms"
    }

    companion object {
        /**
         * Builds a new Gson on every call. Malformed JSON makes Gson throw, and any key missing
         * from the string leaves the matching field null.
         */
        fun fromJson(jsonString: String): PurchaseModel {
            return Gson().fromJson(jsonString, PurchaseModel::class.java)
        }
    }

    // Default Gson settings leave null fields out of the output, so running fromJson on the result
    // restores them as null.
    fun toJson(): String =
        GsonBuilder().create().toJson(this)
}
