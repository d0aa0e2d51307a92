/*
 * A labelled group with its selected string and a list of string values; all three are required.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bucket(
    @Json(name = "label") val label: String,
    @Json(name = "selected") val selected: String,
    @Json(name = "values") val values: List<String>
)
