package com.melretro.data.dto

import moshi.Json
import moshi.JsonClass

/**
 * coordinate is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class YextResponseGeo(
    @Json(name = "coordinate") val coordinate: YextCoordinateDto
)
