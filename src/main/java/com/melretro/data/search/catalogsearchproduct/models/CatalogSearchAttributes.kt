/*
 * Wraps the catalog search details under a single required "attributes" key.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogSearchAttributes(
    @Json(name = "attributes") val attributes: CatalogSearchDetailsDto
)
