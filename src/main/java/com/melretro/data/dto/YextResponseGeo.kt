/*
 * Wraps one required coordinate read from JSON key coordinate.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YextResponseGeo(
    @Json(name = "coordinate") val coordinate: YextCoordinateDto
)
