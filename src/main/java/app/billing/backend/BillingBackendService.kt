package app.billing.backend

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2
import retrofit2.http.QueryMap as u_2

import com.peldatec.scanandtranslate.data.attempts.backend.model.AttemptsAndCyclesConsumeResponse
import com.peldatec.scanandtranslate.data.attempts.backend.model.AttemptsInfoResponse
import com.peldatec.scanandtranslate.data.attempts.backend.model.AttemptsRequestBody
import com.peldatec.scanandtranslate.data.billing.model.purchase.PurchaseRequestBody

/**
 * Every call takes a header map and a request body, and must be called from a coroutine because it
 * suspends.
 */
interface BillingBackendService {

    /**
     * Returns the same AttemptsInfoResponse type as getAllTypesConsumables, so both results can be
     * handled by one code path.
     */
    @o_2("gp_verifyReceipt")
    suspend fun verifyReceipt(@u_2 headerParams: Map<String, String>,
                              @a_2 body: PurchaseRequestBody): AttemptsInfoResponse

    /**
     * Both consume calls share their body and response types and differ only in the endpoint
     * string.
     */
    @o_2("gp_auto_consume_attempts")
    suspend fun autoConsumeAttempts(@u_2 headerParams: Map<String, String>,
                                    @a_2 body: AttemptsRequestBody): AttemptsAndCyclesConsumeResponse

    @o_2("gp_consume_bonus_cycle_new")
    suspend fun consumeBonusCycle(@u_2 headerParams: Map<String, String>,
                                  @a_2 body: AttemptsRequestBody): AttemptsAndCyclesConsumeResponse

    @o_2("gp_get_all_types_consumables")
    suspend fun getAllTypesConsumables(@u_2 headerParams: Map<String, String>,
                                       @a_2 body: AttemptsRequestBody): AttemptsInfoResponse
}
