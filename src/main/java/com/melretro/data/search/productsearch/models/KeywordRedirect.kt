/*
 * Models a keyword redirect from JSON. url, name and isRedirect are required, and headline and
 * body may be null or absent.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeywordRedirect(
    @Json(name = "url")
    val url: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "headline")
    val headline: String?,
    @Json(name = "body")
    val body: String?,
    @Json(name = "isRedirect")
    val isRedirect: Boolean
)
