/*
 * Wraps one ProductDataDto found under the top-level JSON key data.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailsDto(
    @Json(name = "data")
    val productData: ProductDataDto
)
