package adszonetype

import com.peldatec.scanandtranslate.data.ads.zonetype.model.UserAdsZoneTypeResponse
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The consent-zone endpoint (written from its callers, di/NetworkModule and
 * AdsZoneTypeRequestHandler.getZoneType(url)): GET on an absolute URL.
 */
interface UserAdsZoneTypeApi {
    @GET
    suspend fun getZoneType(@Url url: String): UserAdsZoneTypeResponse
}
