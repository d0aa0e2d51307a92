/*
 * Product entry in search results. productConcreteSku, name, urlSlugText, price and
 * randomWeightType are non-null, so JSON that lacks any of them fails to decode. The JSON key
 * image fills productImageDto.
 */
package com.melretro.data.search.models

import com.melretro.data.dto.ProductPriceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "productConcreteSku") val productConcreteSku: String,
    @Json(name = "name") val name: String,
    @Json(name = "urlSlugText") val urlSlugText: String,
    @Json(name = "image") val productImageDto: ProductImageDto?,
    @Json(name = "price") val price: ProductPriceDto,
    @Json(name = "randomWeightType") val randomWeightType: Int,
    @Json(name = "brandName") val brandName: String?,
    @Json(name = "formattedUnitContent") val formattedUnitContent: String?
)
