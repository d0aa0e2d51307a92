/*
 * Wraps the list of user locations found under the JSON key "data".
 */
package com.melretro.data.location.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLocationResponseDto(
    @Json(name = "data") val data: List<UserLocationDto>,
)
