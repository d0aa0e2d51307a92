/*
 * Data entry of an unavailable-products response; its "attributes" object may be missing, which
 * leaves the field null.
 */
package com.melretro.data.unavailableproducts.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnavailableProductsDataDto(
    @Json(name = "attributes") val unavailableProductsDataAttributeDto: UnavailableProductsDataAttributeDto?
)
