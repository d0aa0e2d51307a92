/*
 * Holds an image's height, width, path, ratio and URI template; OriginalJsonAdapter requires every
 * one of them to be present and non-null.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Original(
  @Json(name = "height")
  public val height: Int,
  @Json(name = "width")
  public val width: Int,
  @Json(name = "path")
  public val path: String,
  @Json(name = "ratio")
  public val ratio: Double,
  @Json(name = "uriTemplate")
  public val uriTemplate: UriTemplate,
)
