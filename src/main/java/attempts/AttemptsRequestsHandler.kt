/*
 * Talks to the billing backend about consumable attempts: it records a purchase, consumes
 * attempts, consumes a bonus cycle and reads the current counts. Each method builds a request body
 * from the hashed user id and the current time, serializes and signs it, calls one endpoint and
 * turns the outcome into a Result. A response code of 0 becomes Success. Any other code is wrapped
 * in a ResponseCodeException and passed to ErrorMapper, as are caught exceptions. The methods
 * share no mutable state of their own, so they can be called in any order.
 */
package attempts

import android.content.Context
import app.billing.backend.BillingBackendService
import app.billing.error.ErrorMapper
import app.billing.error.Result
import billing.errors.ResponseCodeException
import com.peldatec.scanandtranslate.data.attempts.backend.model.AttemptsAndCyclesConsumeResponse
import com.peldatec.scanandtranslate.data.attempts.backend.model.AttemptsInfoResponse
import com.peldatec.scanandtranslate.data.attempts.backend.model.AttemptsRequestBody
import com.peldatec.scanandtranslate.data.billing.model.purchase.PurchaseRequestBody
import com.peldatec.scanandtranslate.data.billing.security.HmacEncoder
import signin.SignInCache
import com.google.gson.GsonBuilder
import java.util.Calendar

class AttemptsRequestsHandler(
    private val hmacEncoder: HmacEncoder,
    private val attemptsApi: BillingBackendService,
    private val signInCache: SignInCache,
    private val context: Context
) {
    // Each request body is serialized to JSON, signed with HMAC and the signature sent alongside it.
    suspend fun addAdditionalAttempts(
        productId: String,
        purchaseToken: String,
        verificationAttempts: Int
    ): Result<AttemptsInfoResponse> = try {
        // The body carries the purchase token, a millisecond timestamp, the SHA-256 of the user id
        // and the caller's verification attempt count.
        val body = PurchaseRequestBody(
            productId,
            purchaseToken,
            Calendar.getInstance().timeInMillis,
            hmacEncoder.sha256(signInCache.getUserId()),
            verificationAttempts
        )
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(body)
        // If signing returns null, the request is still sent, with an empty signature value.
        val sign = hmacEncoder.hmacSha256(json) ?: ""
        val resp = attemptsApi.verifyReceipt(mapOf("signature" to sign), body)
        // For example, code 0 gives Success(resp), while code 3 gives ErrorMapper's result for
        // ResponseCodeException(3, resp.status).
        if (resp.code == 0) Result.Success(resp)
        else ErrorMapper.toResult(ResponseCodeException(resp.code, resp.status))
    } catch (t: Throwable) {
        // This catches Throwable, so Errors as well as exceptions come back as a Result here.
        ErrorMapper.toResult(t)
    }

    suspend fun consumeAttempts(): Result<AttemptsAndCyclesConsumeResponse> = try {
        // If hashing returns null, an empty uid is sent instead.
        val uid = hmacEncoder.sha256(signInCache.getUserId()) ?: ""
        // Because the timestamp changes on each call, the JSON and its signature differ even for
        // the same user.
        val body = AttemptsRequestBody(uid, context.packageName, Calendar.getInstance().timeInMillis)
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(body)
        val sign = hmacEncoder.hmacSha256(json) ?: ""
        val resp = attemptsApi.autoConsumeAttempts(mapOf("signature" to sign), body)
        if (resp.code == 0) Result.Success(resp)
        else ErrorMapper.toResult(ResponseCodeException(resp.code, resp.status))
    } catch (t: Exception) {
        ErrorMapper.toResult(t)
    }

    /**
     * Builds the same body as consumeAttempts; only the endpoint differs.
     */
    suspend fun consumeBonusCycle(): Result<AttemptsAndCyclesConsumeResponse> = try {
        val uid = hmacEncoder.sha256(signInCache.getUserId()) ?: ""
        val body = AttemptsRequestBody(uid, context.packageName, Calendar.getInstance().timeInMillis)
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(body)
        val sign = hmacEncoder.hmacSha256(json) ?: ""
        val resp = attemptsApi.consumeBonusCycle(mapOf("signature" to sign), body)
        if (resp.code == 0) Result.Success(resp)
        else ErrorMapper.toResult(ResponseCodeException(resp.code, resp.status))
    } catch (t: Exception) {
        ErrorMapper.toResult(t)
    }

    /**
     * Reads the counts through getAllTypesConsumables and returns the same response type as
     * addAdditionalAttempts.
     */
    suspend fun getAttemptsInfo(): Result<AttemptsInfoResponse> = try {
        val uid = hmacEncoder.sha256(signInCache.getUserId()) ?: ""
        val body = AttemptsRequestBody(uid, context.packageName, Calendar.getInstance().timeInMillis)
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(body)
        val sign = hmacEncoder.hmacSha256(json) ?: ""
        val resp = attemptsApi.getAllTypesConsumables(mapOf("signature" to sign), body)
        if (resp.code == 0) Result.Success(resp)
        else ErrorMapper.toResult(ResponseCodeException(resp.code, resp.status))
    } catch (t: Exception) {
        // Only Exception subclasses are caught here, so other Throwables propagate to the caller.
        ErrorMapper.toResult(t)
    }
}
