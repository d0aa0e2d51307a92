/*
 * One search facet: its names, a document count, a nested Config, the selectable values read from
 * the JSON key "values" into filterValues, and the active values as strings; every field is
 * required.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Facet (@Json(name = "name")
                           val name: String,
                           @Json(name = "localizedName")
                           val localizedName : String,
                           @Json(name = "docCount")
                           val docCount: Int,
                           @Json(name = "config")
                           val config: Config,
                           @Json(name = "values")
                           val filterValues: List<FilterValue>,
                           @Json(name = "activeValue")
                           val activeValue: List<String>)
