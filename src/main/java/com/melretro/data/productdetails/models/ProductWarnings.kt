/*
 * Holds one warning. Its message is required, while key and slot may be null.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductWarnings(
    @Json(name = "key")
    val key: String?,
    @Json(name = "message")
    val message: String,
    @Json(name = "slot")
    val slot: String?
)
