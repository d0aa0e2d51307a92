/*
 * Holds four non-null token properties with no defaults, so JSON that omits or nulls any of them
 * cannot be read into this type.
 */
package com.melretro.data.web

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebTokens(
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "identityToken") val identityToken: String,
    @Json(name = "expiresIn") val expiresIn: Long,
    @Json(name = "tokenType") val tokenType: String,
)
