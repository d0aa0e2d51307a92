/*
 * Pairs an optional label with a required value string, both read from JSON.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NutritionalClaims(
    @Json(name = "label") val label: String?,
    @Json(name = "value") val value: String
)
