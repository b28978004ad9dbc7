package ads.zonetype.request

import ads.zonetype.api.UserAdsZoneTypeApi
import app.billing.error.Result
import app.billing.error.toResult
import com.peldatec.scanandtranslate.data.ads.zonetype.model.UserAdsZoneTypeResponse
import consent.RegulationType

internal class AdsZoneTypeRequestHandler(
    private val api: UserAdsZoneTypeApi
) {

    /**
     * Never throws: a failed request and a response that can't be mapped to a RegulationType both
     * come back as an error Result.
     */
    suspend fun getUserZoneAdsType(): Result<RegulationType> {
        val response: UserAdsZoneTypeResponse

        try {
            response = api.getZoneType(url = "https://consent.example/GDPR_CCPA_PDPA_LGPD")
        } catch (error: Exception) {
            return error.toResult()
        }

        return try {
            val consentType = response.mapConsentType()
            Result.Success(consentType)
        } catch (error: Exception) {
            error.toResult()
        }
    }
}
