/*
 * Top-level body of a catalog search reply, holding a required list of CatalogSearchAttributes.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogSearchResponseDto(
    @Json(name = "data")
    val data: List<CatalogSearchAttributes>,
)
