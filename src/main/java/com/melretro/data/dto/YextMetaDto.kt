/*
 * Response metadata: an optional uuid and a list of errors that defaults to empty.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YextMetaDto(
    @Json(name = "uuid")   val uuid  : String?,
    @Json(name = "errors") val errors: List<YextErrorDto> = emptyList()
)
