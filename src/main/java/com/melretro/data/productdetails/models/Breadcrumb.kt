/*
 * Holds one breadcrumb entry from product JSON; every field is nullable, so absent keys simply
 * yield null.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Breadcrumb(
    @Json(name = "name")
    val name: String?,
    @Json(name = "urlSlugText")
    val urlSlugText: String?,
    @Json(name = "key")
    val key: Int?
)
