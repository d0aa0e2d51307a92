/*
 * Holds four required JSON fields, parameterName, parameterValue, localizedName and the isActive
 * flag, which Moshi decodes into an immutable data class.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sort(

    @Json(name = "parameterName")

    val parameterName: String,

    @Json(name = "parameterValue")

    val parameterValue: String,

    @Json(name = "localizedName")

    val localizedName: String,

    @Json(name = "isActive")

    val isActive: Boolean
)
