/*
 * Paging counters: limit, offset and totalCount are non-nullable Ints, so each one must be present
 * in parsed JSON.
 */
package com.melretro.data.pagination

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pagination(
    @Json(name = "limit") val limit: Int,
    @Json(name = "offset") val offset: Int,
    @Json(name = "totalCount") val totalCount: Int

)
