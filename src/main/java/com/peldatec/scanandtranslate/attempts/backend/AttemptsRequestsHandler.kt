/*
 * Sends signed requests to the attempts backend that read or consume a user's free attempts and
 * bonus cycles. Each public method builds the same body from the hashed user id, the package name
 * and the current time in milliseconds. It serializes that body with Gson and passes the
 * encryptToHmac result of that JSON as a query parameter next to the body. A response code of 0
 * becomes a success Resource, while other codes and thrown exceptions become errors. No state is
 * kept between calls, so they can be made in any order.
 */
package com.peldatec.scanandtranslate.attempts.backend

import com.peldatec.scanandtranslate.attempts.backend.api.AttemptsApi
import com.peldatec.scanandtranslate.attempts.model.AttemptsConsumeResponse
import com.peldatec.scanandtranslate.attempts.model.AttemptsCycleConsumeResponse
import com.peldatec.scanandtranslate.attempts.model.AttemptsCycleResponse
import com.peldatec.scanandtranslate.attempts.model.AttemptsRequestBody
import com.peldatec.scanandtranslate.attempts.model.FreeAttemptsResponse
import com.peldatec.scanandtranslate.billing.model.error.BillingServerError
import com.peldatec.scanandtranslate.billing.security.HmacEncoder
import com.peldatec.scanandtranslate.network.Resource
import com.peldatec.scanandtranslate.network.ResponseHandler
import com.google.gson.GsonBuilder
import javax.inject.Inject

/**
 * Name of the query parameter that carries the signature of the serialized request body.
 */
private const val SIGNATURE_QUERY_PARAM = "signature"

class AttemptsRequestsHandler @Inject constructor(
    private val responseHandler: ResponseHandler,
    private val hmacEncoder: HmacEncoder,
    private val attemptsApi: AttemptsApi,
) {

    suspend fun consumeBonusCycle(userId: String, packageName: String): Resource<AttemptsCycleConsumeResponse> {
        return try {
            // If the hash comes back null, orEmpty sends an empty string as the user id field
            // instead of failing.
            val request = AttemptsRequestBody(
                hmacEncoder.getSha256Hash(userId).orEmpty(),
                packageName,
                System.currentTimeMillis()
            )
            val jsonString = GsonBuilder().disableHtmlEscaping().create().toJson(request)
            // A null signature becomes an empty parameter value, so the request is still sent.
            val signature = hmacEncoder.encryptToHmac(jsonString).orEmpty()
            val queryParams = mapOf(SIGNATURE_QUERY_PARAM to signature)
            // The body is passed as an object, so the API layer does its own serialization of it.
            val response = attemptsApi.consumeBonusCycle(queryParams, request)

            // The server reports failure in the body code, not only through HTTP status. Any
            // nonzero code, for example 3, becomes a BillingServerError carrying that code and the
            // status text.
            if (response.code == 0) {
                responseHandler.handleSuccess(response)
            } else {
                responseHandler.handleException(BillingServerError(response.code, response.status))
            }
        } catch (e: Exception) {
            // Network and serialization failures end here, so the method returns an error Resource
            // rather than throwing.
            responseHandler.handleException(e)
        }
    }

    /**
     * Same flow as consumeBonusCycle, but it calls the free-attempt consume endpoint.
     */
    suspend fun consumeFreeAttempts(userId: String, packageName: String): Resource<AttemptsConsumeResponse> {
        return try {
            val request = AttemptsRequestBody(
                hmacEncoder.getSha256Hash(userId).orEmpty(),
                packageName,
                System.currentTimeMillis()
            )
            val jsonString = GsonBuilder().disableHtmlEscaping().create().toJson(request)
            val signature = hmacEncoder.encryptToHmac(jsonString).orEmpty()
            val queryParams = mapOf(SIGNATURE_QUERY_PARAM to signature)
            val response = attemptsApi.consumeFreeAttempt(queryParams, request)

            if (response.code == 0) {
                responseHandler.handleSuccess(response)
            } else {
                responseHandler.handleException(BillingServerError(response.code, response.status))
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Same flow, but it reads the current free attempts without consuming one.
     */
    suspend fun getFreeAttempts(userId: String, packageName: String): Resource<FreeAttemptsResponse> {
        return try {
            val request = AttemptsRequestBody(
                hmacEncoder.getSha256Hash(userId).orEmpty(),
                packageName,
                System.currentTimeMillis()
            )
            val jsonString = GsonBuilder().disableHtmlEscaping().create().toJson(request)
            val signature = hmacEncoder.encryptToHmac(jsonString).orEmpty()
            val queryParams = mapOf(SIGNATURE_QUERY_PARAM to signature)
            val response = attemptsApi.requestFreeAttempts(queryParams, request)

            if (response.code == 0) {
                responseHandler.handleSuccess(response)
            } else {
                responseHandler.handleException(BillingServerError(response.code, response.status))
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    suspend fun getFreeAttemptsCycle(userId: String, packageName: String): Resource<AttemptsCycleResponse> {
        return try {
            val request = AttemptsRequestBody(
                hmacEncoder.getSha256Hash(userId).orEmpty(),
                packageName,
                System.currentTimeMillis()
            )
            val jsonString = GsonBuilder().disableHtmlEscaping().create().toJson(request)
            val signature = hmacEncoder.encryptToHmac(jsonString).orEmpty()
            val queryParams = mapOf(SIGNATURE_QUERY_PARAM to signature)
            // This reads the cycle through requestBonusCycle and does not consume it.
            val response = attemptsApi.requestBonusCycle(queryParams, request)

            if (response.code == 0) {
                responseHandler.handleSuccess(response)
            } else {
                responseHandler.handleException(BillingServerError(response.code, response.status))
            }
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
