/*
 * Holds one flag, usSnapEligible, which the JSON must supply as non-null.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryExtensions(
    @Json(name = "usSnapEligible") val usSnapEligible: Boolean
)
