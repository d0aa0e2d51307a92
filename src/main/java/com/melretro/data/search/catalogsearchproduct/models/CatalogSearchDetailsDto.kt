/*
 * Holds one page of catalog search output: product and suggested-product lists, pagination, value
 * facets, sort, keyword redirects, an optional spelling suggestion and an optional category tree.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only spellingSuggestion and categoryTreeFilter are nullable; CatalogSearchDetailsDtoJsonAdapter
 * rejects every other field when it is missing or null.
 */
@JsonClass(generateAdapter = true)
data class CatalogSearchDetailsDto(
    @Json(name = "catalogSearchProductOfferResults") val catalogSearchProductList: List<CatalogSearchProductDto>,
    @Json(name = "catalogSuggestionSearchProductOfferResults") val catalogSuggestionSearchProductList: List<CatalogSearchProductDto>,
    @Json(name = "spellingSuggestion") val spellingSuggestion: String?,
    @Json(name = "pagination") val pagination: PaginationDto,
    @Json(name = "valueFacets") val filters: List<FilterGroupDto>,
    @Json(name = "sort") val sort: SortDto,
    @Json(name = "categoryTreeFilter") val categoryTreeFilter: List<CategoryTreeFilter>?,
    @Json(name = "searchKeywordRedirectResults") val searchKeywordRedirectResults: List<SearchKeywordRedirectResultDto>
)
