/*
 * Purchase request for Gson carrying the purchase data, its signature, a timestamp, a nullable
 * hashed user ID and a product type, under keys set by SerializedName.
 */
package com.peldatec.scanandtranslate.data.billing.model.purchase

import androidx.annotation.Keep

import com.peldatec.scanandtranslate.network.RawJsonAdapter

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Keep retains these fields when code is shrunk, as Gson reaches them by reflection.
 */
@Keep
data class PurchaseRequestBody(

    //Serialized as raw JSON rather than as a quoted string
    @SerializedName("zza")
    @JsonAdapter(RawJsonAdapter::class)
    val data: String,

    @SerializedName("zzb")
    val signature: String,

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("hash_token")
    val hashedUserID: String?,

    @SerializedName("product_type")
    val productType: Int
)
