/*
 * Carries three required integers parsed from the JSON keys numFound, currentPage and maxPage;
 * numFound is exposed as totalNumberFound.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PaginationDto(

    @Json(name = "numFound")

    val totalNumberFound: Int,

    @Json(name = "currentPage")

    val currentPage: Int,

    @Json(name = "maxPage")

    val maxPage: Int
)
