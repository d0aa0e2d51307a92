/*
 * Holds a list response: a required list of product data plus optional meta.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.melretro.data.pagination.Meta

@JsonClass(generateAdapter = true)
data class ProductsDetailsDto(
    @Json(name = "meta")
    val meta: Meta?,
    @Json(name = "data")
    val data: List<ProductDataDto>
)
