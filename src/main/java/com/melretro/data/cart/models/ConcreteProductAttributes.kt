/*
 * Holds five nullable string attributes, each mapped by @Json to a snake_case key such as
 * brand_name, so any of them may be null or absent.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConcreteProductAttributes(
    @Json(name = "brand_name")
    val brandName: String?,
    @Json(name = "country_origin")
    val originCountry: String?,
    @Json(name = "net_content")
    val netContent: String?,
    @Json(name = "content_unit")
    val contentUnit: String?,
    @Json(name = "comparison_price_unit")
    val comparisonPriceUnit: String?
)
