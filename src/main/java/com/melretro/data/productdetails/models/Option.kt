/*
 * A product option read by a generated Moshi adapter; it holds only an SKU, which may be null.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Option(
    @Json(name = "sku") val sku: String?
)
