/*
 * Gson-serialized purchase request body with a signature, timestamp, product type and optional
 * hashed user ID.
 */
package com.peldatec.scanandtranslate.billing.model.purchase

import com.peldatec.scanandtranslate.network.RawJsonAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class PurchaseRequestBody(
    @JsonAdapter(RawJsonAdapter::class)
    @SerializedName("zza") val data: String,
    @SerializedName("zzb") val signature: String,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("hash_token") val hashedUserID: String?,
    @SerializedName("product_type") val productType: Int
)
