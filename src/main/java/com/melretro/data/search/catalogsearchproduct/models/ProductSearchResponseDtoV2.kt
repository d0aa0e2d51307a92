/*
 * Wraps one search response: the Product list under "data" and a Meta value under "meta", both
 * declared non-null.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSearchResponseDtoV2(
    @Json(name = "data")
    val data: List<Product>,
    @Json(name = "meta")
    val meta: Meta
)
