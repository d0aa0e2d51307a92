/*
 * Holds one optional sku string read from a JSON object's "sku" key.
 */
package com.melretro.data.unavailableproducts.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnavailableProductsDataAttributeDto(
    @Json(name = "sku") val sku: String?
)
