/*
 * Maps a login response body to access, refresh and ID tokens through a generated Moshi adapter;
 * only the ID token may be absent or null.
 */
package com.bribevex.aldiauthentication.data.model.ciam

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CiamLoginResponseDto(

    @Json(name = "access_token")
    val accessToken: String,

    @Json(name = "refresh_token")
    val refreshToken: String,

    @Json(name = "id_token")
    val idToken: String?
)
