package com.melretro.data.web

import moshi.Json
import moshi.JsonClass

/**
 * The count is required; a missing value or null is an error, not zero.
 */
@JsonClass(generateAdapter = true)
data class CartInfo(
    @Json(name = "totalItemsInCart") val totalItemsInCart: Int
)
