/*
 * Top-level request body that nests the data object under the key data.
 */
package com.bribevex.aldiauthentication.data.model.cookie

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthCookiesRequestDto(
    @Json(name = "data") val authCookiesRequestDataDto: AuthCookiesRequestDataDto
)
