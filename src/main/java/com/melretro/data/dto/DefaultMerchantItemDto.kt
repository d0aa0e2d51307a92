/*
 * Wraps one required attributes object, read and written by a Moshi adapter.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultMerchantItemDto(
	@Json(name = "attributes") val attributes: DefaultMerchantAttributes
)
