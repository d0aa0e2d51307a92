/*
 * Response metadata read by a generated Moshi adapter; pagination is null when the key is absent.
 */
package com.melretro.data.pagination

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
    @Json(name = "pagination") val pagination: Pagination?
)
