/*
 * Maps a Play Billing Purchase to the app's PurchaseModel, choosing a one-time or a subscription
 * shape by product id. For subscriptions, the next payment time is estimated as the purchase time
 * plus a fixed month or year. Both shapes encode acknowledgement and purchase state as small
 * integers and leave the price, device and request fields null.
 */
@file:JvmName("BillingMapperKt")

package com.peldatec.scanandtranslate.billing

import com.android.billingclient.api.Purchase
import com.peldatec.scanandtranslate.billing.model.entitlement.PurchaseModel

/**
 * This is 30.4375 days, one twelfth of 365.25 days; the year constant below is 365.25 days.
 */
private const val ONE_MONTH_MS: Long = 2_629_800_000
private const val ONE_YEAR_MS: Long = 31_557_600_000

fun Purchase.toPurchaseModel(userId: String?): com.peldatec.scanandtranslate.billing.model.entitlement.PurchaseModel {
    // Any sku other than the lifetime and monthly ids, the yearly id included, is treated as a
    // yearly subscription. For example, a purchase at time 1,000 gets a next payment time of
    // 31,557,601,000.
    return when (sku) {
        LIFETIME_ID -> getInAppPurchaseModel(this, userId)
        ONE_MONTH_SUB_ID -> getSubscriptionPurchaseModel(
            this,
            userId,
            this.purchaseTime + ONE_MONTH_MS
        )
        else -> getSubscriptionPurchaseModel(this, userId, this.purchaseTime + ONE_YEAR_MS)
    }
}

/**
 * Subscription shape: productType is 0, purchaseValid is true and requestErrorType is 0.
 */
private fun getSubscriptionPurchaseModel(
    purchase: Purchase,
    userId: String?,
    expiryTime: Long
) = PurchaseModel(
    orderId = purchase.orderId,
    productType = 0,
    userId = userId,
    devPayload = null,
    isAutoRenewable = null,
    productId = purchase.sku,
    purchaseToken = purchase.purchaseToken,
    purchaseValid = true,
    purchaseAcknowledged = if (purchase.isAcknowledged) 1 else 0,
    subscriptionStartTime = purchase.purchaseTime,
    subscriptionNextPaymentTime = expiryTime,
    currencyCode = null,
    price = null,
    introductoryPrice = null,
    subscriptionExpiryTime = null,
    subscriptionState = when (purchase.purchaseState) {
        // PURCHASED maps to 1, PENDING maps to 0, and any other state maps to -1.
        Purchase.PurchaseState.PURCHASED -> 1
        Purchase.PurchaseState.PENDING -> 0
        else -> -1
    },
    lastRequestTime = null,
    responseCode = null,
    requestErrorType = 0,
    androidIdHash = null,
    deviceName = null,
    appVersion = 0,
    isTest = true
)

/**
 * One-time shape: productType is 1, there is no next payment time, and purchaseValid and
 * requestErrorType are left null.
 */
private fun getInAppPurchaseModel(
    purchase: Purchase,
    userId: String?
) = PurchaseModel(
    orderId = purchase.orderId,
    productType = 1,
    userId = userId,
    devPayload = null,
    isAutoRenewable = null,
    productId = purchase.sku,
    purchaseToken = purchase.purchaseToken,
    purchaseValid = null,
    purchaseAcknowledged = if (purchase.isAcknowledged) 1 else 0,
    subscriptionStartTime = purchase.purchaseTime,
    subscriptionNextPaymentTime = null,
    currencyCode = null,
    price = null,
    introductoryPrice = null,
    subscriptionExpiryTime = null,
    subscriptionState = when (purchase.purchaseState) {
        Purchase.PurchaseState.PURCHASED -> 1
        Purchase.PurchaseState.PENDING -> 0
        else -> -1
    },
    lastRequestTime = null,
    responseCode = null,
    requestErrorType = null,
    androidIdHash = null,
    deviceName = null,
    appVersion = 0,
    isTest = true
)
