/*
 * Retrofit service that fetches the user's ads zone type from a full URL supplied on each call.
 */
package com.peldatec.scanandtranslate.ads.zonetype.backend.api

import com.peldatec.scanandtranslate.ads.zonetype.model.UserAdsZoneTypeResponse

import retrofit2.http.GET
import retrofit2.http.Url

interface UserAdsZoneTypeApi {

    @GET
    suspend fun getUserAdsZone(
        @Url url: String
    ): UserAdsZoneTypeResponse
}
