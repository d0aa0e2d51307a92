/*
 * Carries search response metadata: an optional spelling suggestion, an untyped keyword redirect,
 * required facet and sort lists and pagination details.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Meta(
	@Json(name = "spellingSuggestion")
	val spellingSuggestion: String?,

	@Json(name = "keywordRedirect")
	val keywordRedirect: Any?,

	@Json(name = "facets")
	val facets: List<Facet>,

	@Json(name = "pagination")
	val pagination: Pagination,

	@Json(name = "sort")
	val sort: List<Sort>
)
