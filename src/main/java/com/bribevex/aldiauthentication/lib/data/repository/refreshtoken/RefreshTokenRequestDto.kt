/*
 * Holds the refresh token that Moshi writes as a JSON object under the key refresh_token.
 */
package com.bribevex.aldiauthentication.lib.data.repository.refreshtoken

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RefreshTokenRequestDto(
    @Json(name = "refresh_token") val refreshToken: String,
)
