package app.adsprefs

import android.content.Context
import consent.RegulationType
import consent.store.ConsentPreferences

/**
 * The ads side of the "zone_type_store" preferences (written from its callers, the component's
 * AdsConfigRepository and AdsRepository slots, both built with (Context)): the stored ads zone and
 * the time it was last fetched. It reads and writes the same keys as consent.store.ConsentPreferences.
 */
class AdsPreferences(context: Context) {

    private val store = ConsentPreferences(context)

    var zoneType: RegulationType
        get() = store.zoneType
        set(value) = store.setZoneType(value)

    var lastUpdateTime: Long
        get() = store.lastUpdateTime
        set(value) = store.setLastUpdateTime(value)
}
