package com.melretro.data.dto

import moshi.Json
import moshi.JsonClass

/**
 * uid is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class YextStoreMetaDto(
    @Json(name = "uid") val uid: String
)
