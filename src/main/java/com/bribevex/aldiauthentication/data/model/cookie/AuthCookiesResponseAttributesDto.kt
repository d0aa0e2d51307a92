/*
 * Response-side token attributes plus a redirect URL. Every field is nullable, so any of them may
 * be absent or null.
 */
package com.bribevex.aldiauthentication.data.model.cookie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthCookiesResponseAttributesDto(
    @Json(name = "accessToken") val accessToken: String?,
    @Json(name = "refreshToken") val refreshToken: String?,
    @Json(name = "idToken") val idToken: String?,
    @Json(name = "redirectUrl") val redirectUrl: String?
)
