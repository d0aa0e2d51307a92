/*
 * Response tokens plus a redirect URL; every property is nullable, so any of them may be absent
 * from the parsed JSON.
 */
package com.bribevex.aldiauthentication.lib.data.model.cookie

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthCookiesResponseAttributesDto(
    @Json(name = "accessToken")
    val accessToken: String?,
    @Json(name = "refreshToken")
    val refreshToken: String?,
    @Json(name = "idToken")
    val idToken: String?,
    @Json(name = "redirectUrl")
    val redirectUrl: String?
)
