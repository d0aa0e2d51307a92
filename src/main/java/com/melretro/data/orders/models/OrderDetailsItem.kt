/*
 * One order-details item with nullable URL slug text and a nullable image, both optional in JSON.
 */
package com.melretro.data.orders.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailsItem(
    @Json(name = "urlSlugText") val urlSlugText: String?,
    @Json(name = "image") val image : OrderDetailsImage?
)
