/*
 * Wraps one required product id. The field is non-null, so a payload without an id fails to parse.
 */
package com.melretro.data.adobetarget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TargetProductDto(
    @Json(name = "id") val id: String,
)
