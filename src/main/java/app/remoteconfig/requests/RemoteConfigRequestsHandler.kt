package app.remoteconfig.requests

import app.billing.error.ErrorMapper
import app.billing.error.Result
import app.remoteconfig2.AppInfoService
import billing.errors.ResponseCodeException
import com.google.gson.GsonBuilder
import com.peldatec.scanandtranslate.data.billing.security.HmacEncoder
import com.peldatec.scanandtranslate.data.remoteconfig.model.AppInfoRequestBody
import com.peldatec.scanandtranslate.data.remoteconfig.model.AppInfoResponse
import java.util.Calendar
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the backend's app info (products, daily bonuses, remote values) for RemoteConfigRepository.
 * Written from its caller, signed like the other backend requests (attempts.AttemptsRequestsHandler):
 * the body's JSON is signed with HMAC and the signature sent beside it; only code 0 is success.
 */
class RemoteConfigRequestsHandler(
    private val hmacEncoder: HmacEncoder,
    private val appInfoService: AppInfoService
) {
    suspend fun fetchAppInfo(packageName: String): Result<AppInfoResponse> = try {
        val body = AppInfoRequestBody(packageName, Calendar.getInstance().timeInMillis)
        val json = GsonBuilder().create().toJson(body)
        val sign = hmacEncoder.hmacSha256(json) ?: ""
        val resp = appInfoService.fetchAppInfo(mapOf("signature" to sign), body)
        if (resp.code == 0) Result.Success(resp)
        else ErrorMapper.toResult(ResponseCodeException(resp.code ?: -1, resp.status))
    } catch (e: CancellationException) {
        throw e
    } catch (t: Exception) {
        ErrorMapper.toResult(t)
    }
}
