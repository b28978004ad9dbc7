/*
 * Maps the backend's zone type response to a UserZoneAdsType, checking GDPR before CCPA.
 */
package com.peldatec.scanandtranslate.ads.zonetype.backend

import com.peldatec.scanandtranslate.ads.zonetype.model.UserAdsZoneTypeResponse
import com.peldatec.scanandtranslate.ads.zonetype.model.UserZoneAdsType
import com.peldatec.scanandtranslate.ads.zonetype.model.UserZoneAdsType.CCPA
import com.peldatec.scanandtranslate.ads.zonetype.model.UserZoneAdsType.GDPR
import com.peldatec.scanandtranslate.ads.zonetype.model.UserZoneAdsType.NONE
import com.peldatec.scanandtranslate.ads.zonetype.model.UserZoneAdsType.UNKNOWN

const val USER_ADS_ZONE_TYPE_URL = "https://subs.backend.example/GDPR_CCPA_PDPA_LGPD"

/**
 * A gdprStatus of 1 wins even when ccpaStatus is also 1; NONE needs both statuses to be exactly 0,
 * so a null inner response or mixed values such as gdprStatus 0 with a null ccpaStatus give
 * UNKNOWN.
 */
fun UserAdsZoneTypeResponse.toUserZoneAdsType(): UserZoneAdsType {
    return when {
        userAdsZoneTypeResponse?.gdprStatus == 1 -> {
            GDPR
        }

        userAdsZoneTypeResponse?.ccpaStatus == 1 -> {
            CCPA
        }

        userAdsZoneTypeResponse?.gdprStatus == 0 && userAdsZoneTypeResponse?.ccpaStatus == 0 -> {
            NONE
        }

        else -> UNKNOWN
    }
}
