/*
 * Classifies the user's ads zone: only CCPA and GDPR count as privacy zones, while UNKNOWN and
 * NONE both report false.
 */
package com.peldatec.scanandtranslate.ads.zonetype.model

enum class UserZoneAdsType {
    UNKNOWN,
    NONE,
    CCPA,
    GDPR;

    val isCCPAOrGDPRZone: Boolean
        get() {
            // Exhaustive when, so any added constant must be classified here.
            return when (this) {
                UNKNOWN -> false
                NONE -> false
                CCPA -> true
                GDPR -> true
            }
        }

    val isCCPAZone: Boolean
        get() = this == CCPA

    val isGDPRZone: Boolean
        get() = this == GDPR
}
