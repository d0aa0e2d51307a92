/*
 * Holds the required errors list, each entry an ErrorResponseInfoDto.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponseDto(
    @Json(name = "errors") val errors: List<ErrorResponseInfoDto>
)
