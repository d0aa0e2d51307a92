/*
 * Holds the required integer count read from the "totalItemsInCart" key.
 */
package com.melretro.data.web

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartInfo(
    @Json(name = "totalItemsInCart") val totalItemsInCart: Int
)
