/*
 * Wraps the object found under the JSON key "attributes" and exposes it as
 * productOffersAttributes.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetailData(
    @Json(name = "attributes") val productOffersAttributes: ProductOffersAttributes
)
