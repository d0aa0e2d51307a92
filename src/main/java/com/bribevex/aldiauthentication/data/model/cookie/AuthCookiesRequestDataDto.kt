/*
 * Wraps the token attributes with a type tag that defaults to login-frontdoor when not supplied.
 */
package com.bribevex.aldiauthentication.data.model.cookie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthCookiesRequestDataDto(
    @Json(name = "type") val type: String = "login-frontdoor",
    @Json(name = "attributes") val authCookiesRequestAttributesDto: AuthCookiesRequestAttributesDto
)
