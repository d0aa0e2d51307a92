/*
 * Wraps the customer object that JSON carries under the "attributes" key.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerDataDto(
    @Json(name = "attributes") val customer: CustomerDto
)
