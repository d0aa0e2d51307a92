/*
 * Response envelope pairing an optional type string with optional response attributes; either may
 * be null.
 */
package com.bribevex.aldiauthentication.data.model.cookie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthCookiesResponseDto(
    @Json(name = "type") val type: String?,
    @Json(name = "attributes") val authCookiesRequestAttributesDto: AuthCookiesResponseAttributesDto?
)
