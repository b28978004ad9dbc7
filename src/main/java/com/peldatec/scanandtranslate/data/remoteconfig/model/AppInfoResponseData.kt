/*
 * Payload of the app info reply: a nullable products list and daily bonuses, plus the
 * remote_config_v2 values, the only field typed non-null.
 */
package com.peldatec.scanandtranslate.data.remoteconfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppInfoResponseData(
    @SerializedName("products")
    val products: List<ProductInfo>?,

    @SerializedName("app_daily_bonuses")
    val appDailyBonuses: AppDailyBonuses?,

    @SerializedName("remote_config_v2")
    val remoteConfigValues: RemoteConfigValues,

)
