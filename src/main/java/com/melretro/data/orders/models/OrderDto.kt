/*
 * Maps one order from the JSON, where key "reference" becomes id. Only id and serviceType are
 * non-nullable, so the matching adapter throws when either is absent or null.
 */
package com.melretro.data.orders.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDto(
    @Json(name = "reference") val id: String,
    @Json(name = "status") val status: String?,
    @Json(name = "statusDisplay") val statusDisplay: String?,
    @Json(name = "totalQuantityOfItems") val totalQuantityOfItems: Int?,
    @Json(name = "grandTotalDisplay") val grandTotalDisplay: String?,
    @Json(name = "createdDateDisplay") val createdDateDisplay: String?,
    @Json(name = "timeslot") val timeslot: TimeSlotDto?,
    @Json(name = "serviceType") val serviceType: ServiceType,
    @Json(name = "checkInUrl") val checkInUrl: String?,
)
