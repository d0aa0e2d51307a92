/*
 * Order-details payload in which every field is nullable, so any subset of these six keys is
 * accepted, including an empty object.
 */
package com.melretro.data.orders.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailsDataDto(
    @Json(name = "checkInUrl") val checkInUrl: String?,
    @Json(name = "timeslot") val timeslot: TimeSlotDto?,
    @Json(name = "shippingAddress") val shippingAddress: ShippingAddressDto?,
    @Json(name = "items") val items: List<OrderDetailsItem>?,
    @Json(name = "isAmendable") val isAmendable: Boolean?,
    @Json(name = "pickupCodeDisplay") val pickupCodeDisplay: String?
)
