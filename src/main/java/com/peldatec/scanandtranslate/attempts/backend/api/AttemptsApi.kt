/*
 * Declares a Retrofit service whose four suspend POST calls request or consume bonus cycles and
 * free attempts. Every call sends the same AttemptsRequestBody as its body. Retrofit appends each
 * entry of the map argument to the URL as a query parameter. Each call returns its own response
 * type. Because the calls are suspend functions, callers must run them from a coroutine.
 */
package com.peldatec.scanandtranslate.attempts.backend.api

import com.peldatec.scanandtranslate.attempts.model.AttemptsConsumeResponse
import com.peldatec.scanandtranslate.attempts.model.AttemptsCycleConsumeResponse
import com.peldatec.scanandtranslate.attempts.model.AttemptsCycleResponse
import com.peldatec.scanandtranslate.attempts.model.AttemptsRequestBody
import com.peldatec.scanandtranslate.attempts.model.FreeAttemptsResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface AttemptsApi {

    @POST("gp_request_bonus_cycle")
    suspend fun requestBonusCycle(
        @QueryMap param: Map<String, String>,
        @Body body: AttemptsRequestBody
    ): AttemptsCycleResponse

    @POST("gp_request_free_attempt")
    suspend fun requestFreeAttempts(
        @QueryMap param: Map<String, String>,
        @Body body: AttemptsRequestBody
    ): FreeAttemptsResponse

    @POST("gp_consume_bonus_cycle")
    suspend fun consumeBonusCycle(
        @QueryMap param: Map<String, String>,
        @Body body: AttemptsRequestBody
    ): AttemptsCycleConsumeResponse

    @POST("gp_consume_free_attempt")
    suspend fun consumeFreeAttempt(
        @QueryMap param: Map<String, String>,
        @Body body: AttemptsRequestBody
    ): AttemptsConsumeResponse
}
