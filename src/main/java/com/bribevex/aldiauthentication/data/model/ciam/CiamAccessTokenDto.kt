/*
 * A generated Moshi adapter maps the access_token and id_token JSON keys onto two required,
 * non-null string tokens.
 */
package com.bribevex.aldiauthentication.data.model.ciam

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CiamAccessTokenDto(

    @Json(name = "access_token")
    val accessToken: String,

    @Json(name = "id_token")
    val idToken: String
)
