/*
 * Pairs a path string with an origin string, both nullable. `NavContext` uses it for both its
 * "from" and "to" fields.
 */
package com.melretro.data.web

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Path(@Json(name = "path") val path: String?, @Json(name = "origin") val origin: String?)
