/*
 * Carries the access and ID tokens parsed from JSON; the adapter rejects a missing or null key.
 */
package com.bribevex.aldiauthentication.lib.data.repository.refreshtoken

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RefreshTokenResponseDto(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "id_token") val idToken: String,
)
