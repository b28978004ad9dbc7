/*
 * Declares a Retrofit service of four suspending POST calls to a billing backend, each taking a
 * map sent as URL query parameters plus a request body. Receipt verification and the full
 * consumables query both return AttemptsInfoResponse, while the two consume calls return
 * AttemptsAndCyclesConsumeResponse.
 */
package app.billing.backend

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

import com.peldatec.scanandtranslate.data.attempts.backend.model.AttemptsAndCyclesConsumeResponse
import com.peldatec.scanandtranslate.data.attempts.backend.model.AttemptsInfoResponse
import com.peldatec.scanandtranslate.data.attempts.backend.model.AttemptsRequestBody
import com.peldatec.scanandtranslate.data.billing.model.purchase.PurchaseRequestBody

interface BillingBackendService {

    @POST("gp_verifyReceipt")
    suspend fun verifyReceipt(@QueryMap headerParams: Map<String, String>,
                              @Body body: PurchaseRequestBody): AttemptsInfoResponse

    @POST("gp_auto_consume_attempts")
    suspend fun autoConsumeAttempts(@QueryMap headerParams: Map<String, String>,
                                    @Body body: AttemptsRequestBody): AttemptsAndCyclesConsumeResponse

    @POST("gp_consume_bonus_cycle_new")
    suspend fun consumeBonusCycle(@QueryMap headerParams: Map<String, String>,
                                  @Body body: AttemptsRequestBody): AttemptsAndCyclesConsumeResponse

    @POST("gp_get_all_types_consumables")
    suspend fun getAllTypesConsumables(@QueryMap headerParams: Map<String, String>,
                                       @Body body: AttemptsRequestBody): AttemptsInfoResponse
}
