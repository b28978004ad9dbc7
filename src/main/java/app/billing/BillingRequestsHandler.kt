/*
 * Sends three signed billing requests (login, purchase verification and an entitlements fetch) and
 * returns each outcome as a Result instead of throwing. Each method builds a request body stamped
 * with the current time in milliseconds, serializes it to JSON with Gson, signs that JSON with
 * hmacSha256 and sends the signature in a "signature" header along with the body object. A
 * non-zero response code becomes a ResponseCodeException, and both that exception and any caught
 * exception are mapped through toResult. updatePremiumData also uses the BillingStorage flag to
 * log a one-off trial or subscription analytics event and then clears the flag.
 */
package app.billing

import android.content.Context
import app.analytics.FirebaseEventUtils
import app.billing.api.BillingApi
import app.billing.error.Result
import app.billing.error.ErrorMapper.toResult
import app.billing.storage.BillingStorage
import app.common.ContextHelper
import billing.errors.ResponseCodeException
import com.peldatec.scanandtranslate.data.billing.model.entitlement.EntitlementsResponse
import com.peldatec.scanandtranslate.data.billing.model.entitlement.UserEntitlementsRequestBody
import com.peldatec.scanandtranslate.data.billing.model.login.LoginRequestBody
import com.peldatec.scanandtranslate.data.billing.model.login.LoginResponse
import com.peldatec.scanandtranslate.data.billing.model.purchase.PurchaseRequestBody
import com.peldatec.scanandtranslate.data.billing.model.purchase.PurchaseResponse
import com.peldatec.scanandtranslate.data.billing.security.HmacEncoder
import signin.SignInCache
import com.google.gson.GsonBuilder
import java.util.Calendar

// TODO: возможно использовать класс с созданием запроса не дефолтного а более типизированного как Object(например provider.json)
class BillingRequestsHandler(
    private val hmacEncoder: HmacEncoder,
    private val billingApi: BillingApi,
    private val signInCache: SignInCache,
    private val firebaseEventUtils: FirebaseEventUtils,
    private val billingCacheClient: BillingStorage,
    private val context: Context
) {
    //todo валидация данных перед отправкой

    suspend fun postLoginData(token: String): Result<LoginResponse> {
        // Every failure inside the try, including network and serialization errors, is returned as
        // a mapped Result, so callers never need their own try/catch.
        return try {
            val loginRequestBody =
                LoginRequestBody(
                    token,
                    ContextHelper.getClientInfo(true),
                    Calendar.getInstance().timeInMillis
                )
            val requestBodyJsonString = GsonBuilder().disableHtmlEscaping().create().toJson(loginRequestBody)
            val signature = hmacEncoder.hmacSha256(requestBodyJsonString)
            // A null signature still sends the header, with an empty value.
            val headers = mapOf(
                "signature" to (signature ?: "")
            )
            val response = billingApi.loginWithToken(headers, loginRequestBody)
            // Only code 0 counts as success; any other code carries the server's status text into
            // the exception.
            if (response.code != 0) {
                toResult(ResponseCodeException(response.code, response.status))
            } else {
                Result.Success(response)
            }
        } catch (e: Exception) {
            toResult(e)
        }
    }

    /**
     * productType is passed to the server unchanged; the user id is hashed with sha256 before it
     * is sent, never sent raw.
     */
    suspend fun postPurchase(
        orderId: String,
        productToken: String,
        productType: Int
    ): Result<PurchaseResponse> {
        return try {
            val purchaseRequestBody =
                PurchaseRequestBody(
                    orderId,
                    productToken,
                    Calendar.getInstance().timeInMillis,
                    hmacEncoder.sha256(signInCache.getUserId()),
                    productType
                )
            val requestBodyJsonString = GsonBuilder().disableHtmlEscaping().create().toJson(purchaseRequestBody)
            val signature = hmacEncoder.hmacSha256(requestBodyJsonString)
            val headers = mapOf(
                "signature" to (signature ?: "")
            )
            val response = billingApi.verifyPurchase(headers, purchaseRequestBody)
            if (response.code != 0) {
                toResult(ResponseCodeException(response.code, response.status))
            } else {
                Result.Success(response)
            }
        } catch (e: Throwable) {
            toResult(e)
        }
    }

    suspend fun updatePremiumData(): Result<EntitlementsResponse> {
        return try {
            // If hashing returns null, an empty device id is sent.
            val userDeviceID = hmacEncoder.sha256(signInCache.getUserId()) ?: ""
            val packageName = context.packageName
            val timestamp = Calendar.getInstance().timeInMillis
            val purchaseRequestBody =
                UserEntitlementsRequestBody(
                    userDeviceID, packageName,
                    timestamp
                )
            val requestBodyJsonString = GsonBuilder().disableHtmlEscaping().create().toJson(purchaseRequestBody)
            val signature = hmacEncoder.hmacSha256(requestBodyJsonString)
            val headers = mapOf(
                "signature" to (signature ?: "")
            )
            val response = billingApi.getUserPurchases(headers, purchaseRequestBody)
            if (response.code != 0) {
                toResult(ResponseCodeException(response.code, response.status))
            } else {
                // The flag is read once before the loop, so every matching purchase in this
                // response can log its event; later calls skip the loop after the flag is removed.
                if (billingCacheClient.isNeedSendTrialEvent()) {
                    response.entitlementData.purchases.forEach { entitlementForProductModel ->
                        // Если данные срока трайла есть
                        if (entitlementForProductModel.customProductType != null && entitlementForProductModel.customProductType == 0) {
                            // Если время еще не вышло
                            if (entitlementForProductModel.expireTime != null && entitlementForProductModel.expireTime > Calendar.getInstance().timeInMillis) {
                                // Example: a purchase with customProductType 0, an expireTime
                                // still in the future and paymentState 2 logs
                                // logTrialStarted(productId) and clears the flag; paymentState 0
                                // logs nothing and leaves the flag set.
                                when (entitlementForProductModel.paymentState) {
                                    // Фиксируем старт триала
                                    2 -> {
                                        firebaseEventUtils.logTrialStarted(
                                            entitlementForProductModel.productId
                                        )

                                        billingCacheClient.removeNeedSendTrialEvent()
                                    }
                                    //if trial automatically turned to subscription
                                    1 -> {
                                        firebaseEventUtils.logSubscriptionStarted(
                                            entitlementForProductModel.productId
                                        )

                                        billingCacheClient.removeNeedSendTrialEvent()
                                    }
                                }
                            }
                        }
                    }
                }

                // The response is returned unchanged whether or not an event was logged.
                Result.Success(response)
            }
        } catch (e: Exception) {
            toResult(e)
        }
    }


}
