/*
 * Holds a placeholder banner entry that can be used wherever a BannerItem is expected; every field
 * is required and non-null.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class ComponentPlaceholderDto(
    @Json(name = ":isValid")
    val isValid: Boolean,
    @Json(name = ":type")
    val type: String,
    @Json(name = "placeholderKey")
    val placeholderKey: String
) : BannerItem
