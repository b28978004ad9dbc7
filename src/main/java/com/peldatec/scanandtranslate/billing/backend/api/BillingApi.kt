/*
 * Declares the backend billing endpoints as Retrofit suspend calls: loading the user's
 * entitlements, verifying a purchase receipt, reading the server time, and signing in with a
 * token. Each POST sends caller-built query parameters plus a JSON body and returns the parsed
 * response model.
 */
package com.peldatec.scanandtranslate.billing.backend.api

import com.peldatec.scanandtranslate.billing.model.entitlement.EntitlementsResponse
import com.peldatec.scanandtranslate.billing.model.entitlement.UserEntitlementsRequestBody
import com.peldatec.scanandtranslate.billing.model.login.LoginRequestBody
import com.peldatec.scanandtranslate.billing.model.login.LoginResponse
import com.peldatec.scanandtranslate.billing.model.purchase.PurchaseRequestBody
import com.peldatec.scanandtranslate.billing.model.purchase.PurchaseResponse
import com.peldatec.scanandtranslate.billing.model.time.CurrentTimeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface BillingApi {
    /**
     * The query map's keys and values are sent as URL query parameters next to the entitlement
     * request body.
     */
    @POST("gp_get_user_purchases ")
    suspend fun updatePremiumData(
        @QueryMap queryMap: Map<String, String>,
        @Body body: UserEntitlementsRequestBody
    ): EntitlementsResponse

    @POST("gp_verifyReceipt")
    suspend fun postPurchase(
        @QueryMap queryMap: Map<String, String>,
        @Body body: PurchaseRequestBody
    ): PurchaseResponse

    /**
     * This is the only call with no parameters, and its result type is nullable.
     */
    @GET("current_time")
    suspend fun requestCurrentTime(): CurrentTimeResponse?

    @POST("gp_token_signin/")
    suspend fun postLoginData(
        @QueryMap queryMap: Map<String, String>,
        @Body body: LoginRequestBody
    ): LoginResponse?
}
