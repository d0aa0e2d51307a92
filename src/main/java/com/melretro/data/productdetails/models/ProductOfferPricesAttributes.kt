/*
 * Holds the optional list of ProductPriceDto read from the JSON key "prices".
 */
package com.melretro.data.productdetails.models

import com.melretro.data.dto.ProductPriceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductOfferPricesAttributes(
    @Json(name = "prices") val prices: List<ProductPriceDto>?
)
