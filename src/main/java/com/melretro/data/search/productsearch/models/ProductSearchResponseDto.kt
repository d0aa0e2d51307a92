/*
 * Pairs a required list of ProductDataDto entries under the JSON key data with a required Meta
 * object under meta.
 */
package com.melretro.data.search.productsearch.models

import com.melretro.data.productdetails.models.ProductDataDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSearchResponseDto(

    @Json(name = "data")

    val data: List<ProductDataDto>,

    @Json(name = "meta")

    val meta: Meta
)
