package app.adsconfig

import ads.zonetype.request.AdsZoneTypeRequestHandler
import app.adsprefs.AdsPreferences
import app.analytics.AnalyticsLogger
import app.billing.error.Result
import consent.RegulationType

/**
 * Fetches the user's ads zone from the consent-zone endpoint and stores it (written from its
 * callers: the component builds it with (AdsZoneTypeRequestHandler, AdsPreferences, AnalyticsLogger)
 * and AdsRepository asks it for the zone). A failed request keeps the stored zone.
 */
class AdsConfigRepository internal constructor(
    private val requestHandler: AdsZoneTypeRequestHandler,
    private val adsPreferences: AdsPreferences,
    private val analytics: AnalyticsLogger,
) {

    val zoneType: RegulationType
        get() = adsPreferences.zoneType

    suspend fun updateZoneType(): RegulationType {
        analytics.logAdsZoneTypeRequest()
        when (val result = requestHandler.getUserZoneAdsType()) {
            is Result.Success -> {
                analytics.logAdsZoneTypeRequestSuccess()
                val previous = adsPreferences.zoneType
                if (previous != RegulationType.UNKNOWN && previous != result.data) {
                    analytics.logUserChangedAdsZone(previous.name, result.data.name)
                }
                adsPreferences.zoneType = result.data
                adsPreferences.lastUpdateTime = System.currentTimeMillis()
            }
            is Result.Failure -> {
                val error = result.error
                analytics.logAdsZoneTypeRequestError(error.code, error.message)
            }
            else -> Unit
        }
        return adsPreferences.zoneType
    }
}
