/*
 * Fetches the user's ads zone type from the backend and returns it wrapped in a Resource.
 */
package com.peldatec.scanandtranslate.ads.zonetype.backend

import com.peldatec.scanandtranslate.ads.zonetype.backend.api.UserAdsZoneTypeApi
import com.peldatec.scanandtranslate.ads.zonetype.model.UserZoneAdsType
import com.peldatec.scanandtranslate.network.Resource
import com.peldatec.scanandtranslate.network.ResponseHandler
import javax.inject.Inject

class CcpaRequestHandler @Inject constructor(
    private val userAdsZoneTypeApi: UserAdsZoneTypeApi,
    private val responseHandler: ResponseHandler
) {

    /**
     * Any exception from the API call or the mapping is passed to responseHandler.handleException,
     * so callers get a Resource back instead of a thrown error.
     */
    suspend fun getUserZoneAdsType(): Resource<UserZoneAdsType> {
        return try {
            val userAdsZoneTypeResponse = userAdsZoneTypeApi.getUserAdsZone(USER_ADS_ZONE_TYPE_URL)
            responseHandler.handleSuccess(userAdsZoneTypeResponse.toUserZoneAdsType())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
