/*
 * Top-level page body: a required list under "data" and an optional list of Included entries under
 * "included".
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailsPageDto(
    @Json(name = "data") val productDetailData: List<ProductDetailData>,
    @Json(name = "included") val included: List<Included>?
)
