/*
 * Wraps the HomeContentData object that arrives under the JSON key "data".
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeContentResponseDto(
    @Json(name = "data")  val data: HomeContentData) {}
