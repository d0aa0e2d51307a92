/*
 * Holds a token response in which every property has a default. JSON missing any key still builds
 * an object, with success false and expiresIn -1 when those keys are absent.
 */
package com.melretro.data.web

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewTokens(
    @Json(name = "success") val isSuccessful: Boolean = false,
    @Json(name = "accessToken") val accessToken: String? = null,
    @Json(name = "identityToken") val identityToken: String? = null,
    @Json(name = "expiresIn") val expiresIn: Long = -1,
    @Json(name = "tokenType") val tokenType: String? = null,
)
