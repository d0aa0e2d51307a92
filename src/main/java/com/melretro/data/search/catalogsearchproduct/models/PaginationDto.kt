/*
 * Holds the numFound, currentPage and maxPage counts, with numFound exposed as totalNumberFound;
 * as a plain class rather than a data class, two instances compare by identity.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaginationDto(
    @Json(name = "numFound")
    val totalNumberFound: Int,
    @Json(name = "currentPage")
    val currentPage: Int,
    @Json(name = "maxPage")
    val maxPage: Int,
)
