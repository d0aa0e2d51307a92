/*
 * Filter parameter name plus a multi-value flag, read from the keys "parameterName" and
 * "isMultiValued", both required.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterConfigDto(@Json(name = "parameterName") val parameterName: String,
                                    @Json(name = "isMultiValued") val isMultiValued: Boolean)
