/*
 * Holds one error entry from a Yext response: a numeric code, a type and a message, all required.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YextErrorDto(
    @Json(name = "code")
    val code: Int,
    @Json(name = "type")
    val type: String,
    @Json(name = "message")
    val message: String
)
