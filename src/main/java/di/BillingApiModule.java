package di;

import app.billing.api.BillingApi;
import hf.d_2;
import zh.v_2;

public final class BillingApiModule implements bg.a_2 {
    /**
     * Static provider that delegates to NetworkModule's createBillingApi.
     */
    public static BillingApi provideBillingApi(v_2.b_2 builder) {
        return d_2.d(NetworkModule.instance.createBillingApi(builder));
    }
}
