package com.melretro.data.search.catalogsearchproduct.models

import np.Json
import np.JsonClass

/**
 * All four fields are non-null and have no defaults, so JSON missing any one of them fails to
 * parse.
 */
@JsonClass(generateAdapter = true)
internal data class Config (
    @Json(name = "componentName")
    val componentName: String,
    @Json(name = "isMultiValue")
    val isMultiValue: Boolean,
    @Json(name = "parameterName")
    val parameterName: String,
    @Json(name = "type")
    val type: String
)
