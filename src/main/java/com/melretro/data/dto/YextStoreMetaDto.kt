/*
 * Holds a single required uid string read from JSON key uid.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YextStoreMetaDto(
    @Json(name = "uid") val uid: String
)
