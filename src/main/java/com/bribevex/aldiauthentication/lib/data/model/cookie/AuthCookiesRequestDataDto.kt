/*
 * Wraps the request tokens under "attributes", with a "type" field that defaults to
 * "login-frontdoor" when not given.
 */
package com.bribevex.aldiauthentication.lib.data.model.cookie

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthCookiesRequestDataDto(
    @Json(name = "type")
    val type: String = "login-frontdoor",
    @Json(name = "attributes")
    val authCookiesRequestAttributesDto: AuthCookiesRequestAttributesDto
)
