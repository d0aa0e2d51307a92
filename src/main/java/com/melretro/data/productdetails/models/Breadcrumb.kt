package com.melretro.data.productdetails.models

import np.Json
import np.JsonClass

/**
 * Every field is nullable, so a missing or null key yields null rather than a parse failure.
 */
@JsonClass(generateAdapter = true)
data class Breadcrumb(
    @Json(name = "name")
    val name: String?,
    @Json(name = "urlSlugText")
    val urlSlugText: String?,
    @Json(name = "key")
    val key: Int?
)
