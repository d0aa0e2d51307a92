/*
 * Top-level customer response whose "data" key holds the customer wrapper.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerResponseDto(
    @Json(name = "data") val data: CustomerDataDto
)
