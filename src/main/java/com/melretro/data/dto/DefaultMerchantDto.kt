/*
 * Wraps the list of default merchant items found under "data".
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultMerchantDto(
    @Json(name = "data") val items: List<DefaultMerchantItemDto>
)
