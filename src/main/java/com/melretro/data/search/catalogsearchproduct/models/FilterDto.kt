package com.melretro.data.search.catalogsearchproduct.models

import np.Json
import np.JsonClass

/**
 * Both value and docCount are required. docCount must be a JSON number that fits an Int.
 */
@JsonClass(generateAdapter = true)
internal data class FilterDto(@Json(name = "value") val value: String,
                              @Json(name = "docCount") val docCount: Int)
