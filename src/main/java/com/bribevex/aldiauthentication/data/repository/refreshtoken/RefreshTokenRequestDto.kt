/*
 * Request body that holds one refresh token, sent under the JSON key refresh_token.
 */
package com.bribevex.aldiauthentication.data.repository.refreshtoken

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenRequestDto(
    @Json(name = "refresh_token") val refreshToken: String
)
