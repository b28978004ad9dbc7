/*
 * Declares a Retrofit service with three POST calls: verify a purchase receipt, sign in with a
 * token, and fetch a user's purchases. Each call takes query parameters as a map and a request
 * body. Each receives its typed response through a Kotlin Continuation and returns Object, which
 * is how a suspend function looks from Java.
 */
package app.billing.api;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import com.peldatec.scanandtranslate.data.billing.model.entitlement.EntitlementsResponse;
import com.peldatec.scanandtranslate.data.billing.model.entitlement.UserEntitlementsRequestBody;
import com.peldatec.scanandtranslate.data.billing.model.login.LoginRequestBody;
import com.peldatec.scanandtranslate.data.billing.model.login.LoginResponse;
import com.peldatec.scanandtranslate.data.billing.model.purchase.PurchaseRequestBody;
import com.peldatec.scanandtranslate.data.billing.model.purchase.PurchaseResponse;

import kotlin.coroutines.Continuation;

import java.util.Map;

public interface BillingApi {

    /**
     * Each map entry becomes a URL query parameter, and the path is resolved against the Retrofit
     * instance's base URL.
     */
    @POST("gp_verifyReceipt")
    Object verifyPurchase(@QueryMap Map<String, String> map, @Body PurchaseRequestBody purchaseRequestBody, Continuation<? super PurchaseResponse> continuation);

    @POST("gp_token_signin/")
    Object loginWithToken(@QueryMap Map<String, String> map, @Body LoginRequestBody loginRequestBody, Continuation<? super LoginResponse> continuation);

    @POST("gp_get_user_purchases ")
    Object getUserPurchases(@QueryMap Map<String, String> map, @Body UserEntitlementsRequestBody userEntitlementsRequestBody, Continuation<? super EntitlementsResponse> continuation);
}
