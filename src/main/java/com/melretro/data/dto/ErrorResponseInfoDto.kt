/*
 * One error entry whose four fields are all nullable, so each may be absent or null.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponseInfoDto(
    @Json(name = "status") val status: Int?,
    @Json(name = "code") val code: String?,
    @Json(name = "detail") val detail: String?,
    @Json(name = "message") val message: String?
)
