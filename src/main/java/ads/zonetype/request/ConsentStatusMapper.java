/*
 * Reduces the zone-type API response to one RegulationType by testing the GDPR and CCPA status
 * codes of its nested data in a fixed order and returning at the first match. A missing data
 * object or a missing status reads as null and fails every test, so it ends at UNKNOWN.
 */
package ads.zonetype.request;

import com.peldatec.scanandtranslate.data.ads.zonetype.model.UserAdsZoneTypeResponse;
import com.peldatec.scanandtranslate.data.ads.zonetype.model.UserAdsZoneTypeResponseData;

import consent.RegulationType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Utility class to map UserAdsZoneTypeResponse from API to RegulationType enum.
 */
public final class ConsentStatusMapper {

    /**
     * Converts [UserAdsZoneTypeResponse] to [RegulationType].
     *
     * Logic:
     * 1. If GDPR status == 1 → returns [RegulationType.GDPR]
     * 2. If CCPA status == 1 → returns [RegulationType.CCPA]
     * 3. If both GDPR and CCPA are 0 → returns [RegulationType.NONE]
     * 4. Otherwise → returns [RegulationType.UNKNOWN]
     *
     * @return the matching RegulationType.
     */
    public static final RegulationType mapConsentType(final UserAdsZoneTypeResponse response) {
        // Throws NullPointerException on a null response; the nested data object itself may be
        // null.
        Intrinsics.checkNotNullParameter(response, "<this>");
        final UserAdsZoneTypeResponseData data1 = response.getUserAdsZoneTypeResponse();

        final Integer gdprStatus = data1 != null ? data1.getGdprStatus() : null;
        boolean isGdprOne = false;
        if (gdprStatus != null && gdprStatus.intValue() == 1) {
            isGdprOne = true;
        }

        // GDPR takes precedence over CCPA: gdpr 1 with ccpa 1 returns GDPR without ever reading
        // ccpa.
        if (isGdprOne) {
            return RegulationType.GDPR;
        }

        UserAdsZoneTypeResponseData data2 = response.getUserAdsZoneTypeResponse();
        final Integer ccpaStatus = data2 != null ? data2.getCcpaStatus() : null;
        boolean isCcpaOne = false;
        if (ccpaStatus != null && ccpaStatus.intValue() == 1) {
            isCcpaOne = true;
        }

        if (isCcpaOne) {
            return RegulationType.CCPA;
        }

        UserAdsZoneTypeResponseData data3 = response.getUserAdsZoneTypeResponse();
        final Integer gdprStatusCheck = data3 != null ? data3.getGdprStatus() : null;
        boolean isGdprZero = false;
        if (gdprStatusCheck != null && gdprStatusCheck.intValue() == 0) {
            isGdprZero = true;
        }

        // Only the pair 0 and 0 yields NONE; gdpr 0 with ccpa null or 2 falls through to UNKNOWN,
        // and so does gdpr 2 with ccpa 0.
        if (isGdprZero) {
            Integer ccpaStatusCheck = response.getUserAdsZoneTypeResponse().getCcpaStatus();
            if (ccpaStatusCheck != null && ccpaStatusCheck.intValue() == 0) {
                return RegulationType.NONE;
            }
        }

        return RegulationType.UNKNOWN;
    }
}
