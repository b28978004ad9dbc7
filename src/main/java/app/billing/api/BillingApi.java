package app.billing.api;

import bi.a_2;
import bi.o_2;
import bi.u_2;

import com.peldatec.scanandtranslate.data.billing.model.entitlement.EntitlementsResponse;
import com.peldatec.scanandtranslate.data.billing.model.entitlement.UserEntitlementsRequestBody;
import com.peldatec.scanandtranslate.data.billing.model.login.LoginRequestBody;
import com.peldatec.scanandtranslate.data.billing.model.login.LoginResponse;
import com.peldatec.scanandtranslate.data.billing.model.purchase.PurchaseRequestBody;
import com.peldatec.scanandtranslate.data.billing.model.purchase.PurchaseResponse;

import gg.d_2;

import java.util.Map;

/**
 * Each call pairs a string map with a typed request body. The response type is fixed by the last
 * parameter's type argument, so the three endpoints cannot share one result type.
 */
public interface BillingApi {

    @o_2("gp_verifyReceipt")
    Object verifyPurchase(@u_2 Map<String, String> map, @a_2 PurchaseRequestBody purchaseRequestBody, d_2<? super PurchaseResponse> continuation);

    @o_2("gp_token_signin/")
    Object loginWithToken(@u_2 Map<String, String> map, @a_2 LoginRequestBody loginRequestBody, d_2<? super LoginResponse> continuation);

    @o_2("gp_get_user_purchases ")
    Object getUserPurchases(@u_2 Map<String, String> map, @a_2 UserEntitlementsRequestBody userEntitlementsRequestBody, d_2<? super EntitlementsResponse> continuation);
}
