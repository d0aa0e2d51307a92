/*
 * One page of orders: required pagination meta plus a required, possibly empty, list of OrderDto.
 */
package com.melretro.data.orders.models

import com.melretro.data.pagination.Meta
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersResponseDto(
    @Json(name = "meta") val meta: Meta,
    @Json(name = "data") val data: List<OrderDto>,
)
