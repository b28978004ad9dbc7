/*
 * Fetches the user's ad zone type and maps it to a RegulationType, returning any exception from
 * either step as a Result through toResult.
 */
package ads.zonetype.request

import adszonetype.UserAdsZoneTypeApi
import ads.zonetype.request.ConsentStatusMapper.mapConsentType
import app.billing.error.Result
import app.billing.error.ErrorMapper.toResult
import com.peldatec.scanandtranslate.data.ads.zonetype.model.UserAdsZoneTypeResponse
import consent.RegulationType

internal class AdsZoneTypeRequestHandler(
    private val api: UserAdsZoneTypeApi
) {

    suspend fun getUserZoneAdsType(): Result<RegulationType> {
        val response: UserAdsZoneTypeResponse

        try {
            response = api.getZoneType(url = "https://consent.example/GDPR_CCPA_PDPA_LGPD")
        } catch (error: Exception) {
            return toResult(error)
        }

        // Mapping has its own try, so a response that can't be mapped also becomes an error Result
        // instead of a thrown exception.
        return try {
            val consentType = mapConsentType(response)
            Result.Success(consentType)
        } catch (error: Exception) {
            toResult(error)
        }
    }
}
