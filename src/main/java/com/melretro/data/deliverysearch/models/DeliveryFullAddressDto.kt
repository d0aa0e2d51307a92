/*
 * Moshi reads the JSON "attributes" object into a nullable DeliveryFullAddressAttributesDto.
 */
package com.melretro.data.deliverysearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryFullAddressDto(
    @Json(name = "attributes") val deliveryFullAddressAttributesDto: DeliveryFullAddressAttributesDto?
)
