/*
 * Holds the three tokens sent in a cookie request; Moshi maps each property to its same-named JSON
 * key.
 */
package com.bribevex.aldiauthentication.lib.data.model.cookie

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthCookiesRequestAttributesDto(
    @Json(name = "accessToken")
    val accessToken: String,
    @Json(name = "refreshToken")
    val refreshToken: String,
    @Json(name = "idToken")
    val idToken: String
)
