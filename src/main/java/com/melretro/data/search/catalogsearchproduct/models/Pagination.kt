/*
 * Holds the limit, offset and totalCount paging values; PaginationJsonAdapter requires all three
 * as non-null JSON integers.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Pagination(
    @Json(name = "limit")
    val limit: Int,
    @Json(name = "offset")
    val offset: Int,
    @Json(name = "totalCount")
    val totalCount: Int
)
