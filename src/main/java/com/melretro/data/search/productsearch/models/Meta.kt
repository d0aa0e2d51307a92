/*
 * Groups the optional spellingSuggestion and keywordRedirect with the required facets, pagination
 * and sort. Each property's JSON key equals its name.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.melretro.data.pagination.Pagination

@JsonClass(generateAdapter = true)
data class Meta(
    @Json(name = "spellingSuggestion")
    val spellingSuggestion: String?,
    @Json(name = "keywordRedirect")
    val keywordRedirect: KeywordRedirect?,
    @Json(name = "facets")
    val facets: List<Facet>,
    @Json(name = "pagination")
    val pagination: Pagination,
    @Json(name = "sort")
    val sort: List<Sort>
)
