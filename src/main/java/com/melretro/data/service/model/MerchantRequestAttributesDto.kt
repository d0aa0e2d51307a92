/*
 * Optional attributes of a merchant request: a reference, a service type and a nested filter
 * address, all nullable so any of them may be absent.
 */
package com.melretro.data.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantRequestAttributesDto(
    @Json(name = "merchantReference")
    val merchantReference: String?,
    @Json(name = "serviceType")
    val serviceType: String?,
    @Json(name = "merchantFilterAddress")
    val merchantFilterAddress: MerchantFilterAddress?
)
