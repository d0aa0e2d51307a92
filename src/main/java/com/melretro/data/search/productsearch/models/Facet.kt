/*
 * Holds one search facet: its names, document count, Config and values. The JSON key values maps
 * to filterValues, and activeValue is a string list.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Facet(
    @Json(name = "name")
    val name: String,
    @Json(name = "localizedName")
    val localizedName: String,
    @Json(name = "docCount")
    val docCount: Int,
    @Json(name = "config")
    val config: Config,
    @Json(name = "values")
    val filterValues: List<FilterValue>,
    @Json(name = "activeValue")
    val activeValue: List<String>
)
