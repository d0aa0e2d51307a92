/*
 * Holds the required, non-null list read from the JSON key "salesUnits".
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductOffersAttributes(
    @Json(name = "salesUnits") val salesUnits: List<SalesUnits>
)
