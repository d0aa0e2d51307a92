/*
 * Wraps the order details response, whose one required key is "data".
 */
package com.melretro.data.orders.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailsResponseDto(
    @Json(name = "data") val data: OrderDetailsDataDto,
)
