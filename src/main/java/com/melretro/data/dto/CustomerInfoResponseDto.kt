/*
 * Holds a customer's profile from the given_name, family_name, name and email JSON keys; all four
 * are required strings.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerInfoResponseDto(
    @Json(name = "given_name") val firstName: String,
    @Json(name = "family_name") val lastName: String,
    @Json(name = "name") val name: String,
    @Json(name = "email") val email: String
)
