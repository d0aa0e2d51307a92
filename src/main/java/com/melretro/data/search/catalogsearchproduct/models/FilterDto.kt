/*
 * One filter value with its document count, read from required keys "value" and "docCount".
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterDto(@Json(name = "value") val value: String,
                              @Json(name = "docCount") val docCount: Int)
