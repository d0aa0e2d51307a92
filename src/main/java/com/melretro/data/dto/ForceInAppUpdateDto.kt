/*
 * Holds the one required updateRequired flag read from JSON.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForceInAppUpdateDto(
    @Json(name = "updateRequired") val updateRequired: Boolean
)
