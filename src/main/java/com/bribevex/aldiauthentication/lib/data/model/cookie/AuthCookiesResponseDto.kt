/*
 * Response envelope whose "type" and "attributes" are both nullable, so either may be missing.
 */
package com.bribevex.aldiauthentication.lib.data.model.cookie

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthCookiesResponseDto(
    @Json(name = "type")
    val type: String?,
    @Json(name = "attributes")
    val authCookiesRequestAttributesDto: AuthCookiesResponseAttributesDto?
)
