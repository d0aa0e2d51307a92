/*
 * Token response holding the required access_token and id_token strings from the JSON body.
 */
package com.bribevex.aldiauthentication.data.repository.refreshtoken

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenResponseDto(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "id_token") val idToken: String
)
