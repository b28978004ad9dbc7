/*
 * Sets twelve hours as the least time between zone type update requests.
 */
package com.peldatec.scanandtranslate.ads.zonetype

import android.app.AlarmManager

private const val MIN_TIME_REQUIRED_FOR_ZONE_TYPE_UPDATE_REQUEST = AlarmManager.INTERVAL_HALF_DAY
