/*
 * A category with a required id and name and an optional URL slug text, keyed as in JSON.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "urlSlugText") val urlSlugText: String?
)
