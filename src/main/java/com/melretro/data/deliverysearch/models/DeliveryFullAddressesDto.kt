/*
 * Wraps the list of full delivery addresses carried under the JSON "data" key; the list itself is
 * non-null.
 */
package com.melretro.data.deliverysearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryFullAddressesDto(
    @Json(name = "data")
    val deliveryFullAddressDtoList: List<DeliveryFullAddressDto>,
)
