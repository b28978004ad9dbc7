/*
 * Maps the JSON keys bonuses_at_once, bonus_cycles_amount and free_attemps_amount onto three
 * non-null Int fields for daily bonus settings.
 */
package com.peldatec.scanandtranslate.data.remoteconfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppDailyBonuses(

    @SerializedName("bonuses_at_once")
    val attemptsForCycle: Int,

    @SerializedName("bonus_cycles_amount")
    val numberOfCycles: Int,

    @SerializedName("free_attemps_amount")
    val dailyAttemptsCount: Int,
)
