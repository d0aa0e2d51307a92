/*
 * Nullable image URL and optional maximum width and height, as parsed for an order item.
 */
package com.melretro.data.orders.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailsImage(
    @Json(name = "url") val url: String?,
    @Json(name = "maxWidth") val maxWidth: Int?,
    @Json(name = "maxHeight") val maxHeight: Int?
)
