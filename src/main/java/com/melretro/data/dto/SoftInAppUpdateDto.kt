/*
 * Carries one required Boolean, updateAvailable, from the same-named JSON key.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoftInAppUpdateDto(
    @Json(name = "updateAvailable")
    val updateAvailable: Boolean,
)
