/*
 * Wraps the required "data" array of UnavailableProductsDataDto entries from a JSON object.
 */
package com.melretro.data.unavailableproducts.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnavailableProductsDto(
    @Json(name = "data") val data: List<UnavailableProductsDataDto>
)
