/*
 * Holds the three tokens sent in a cookie request; every one is required and non-null.
 */
package com.bribevex.aldiauthentication.data.model.cookie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthCookiesRequestAttributesDto(
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "refreshToken") val refreshToken: String,
    @Json(name = "idToken") val idToken: String
)
