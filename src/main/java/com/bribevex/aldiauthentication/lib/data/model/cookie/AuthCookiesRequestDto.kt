/*
 * Top-level request body that places the request data under the JSON key "data".
 */
package com.bribevex.aldiauthentication.lib.data.model.cookie

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthCookiesRequestDto(
    @Json(name = "data")
    val authCookiesRequestDataDto: AuthCookiesRequestDataDto
)
