package com.melretro.data.search.catalogsearchproduct.models

import np.Json
import np.JsonClass

/**
 * The key is "isMultiValued", which differs from the "isMultiValue" key used by Config.
 */
@JsonClass(generateAdapter = true)
internal data class FilterConfigDto(@Json(name = "parameterName") val parameterName: String,
                                    @Json(name = "isMultiValued") val isMultiValued: Boolean)
