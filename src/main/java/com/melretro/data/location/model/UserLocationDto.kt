/*
 * Holds one location entry whose type and id may be missing or null but whose attributes object is
 * required.
 */
package com.melretro.data.location.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLocationDto(
    @Json(name = "type") val type: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "attributes") val userLocationAttributesDto: UserLocationAttributesDto,
)
