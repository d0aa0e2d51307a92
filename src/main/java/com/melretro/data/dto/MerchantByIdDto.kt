/*
 * Holds an optional id and an optional AttributesByIdDto, and either may be absent or null.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantByIdDto(
    @Json(name = "id") val id: String?,
    @Json(name = "attributes") val attributes: AttributesByIdDto?
)
