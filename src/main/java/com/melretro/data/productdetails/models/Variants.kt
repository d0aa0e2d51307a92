/*
 * Holds variant data: buckets and a list of option lists, both required.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Variants(
    @Json(name = "buckets")
    val buckets: List<Bucket>,
    @Json(name = "options")
    val options: List<List<Option>>
)
