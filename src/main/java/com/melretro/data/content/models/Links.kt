package com.melretro.data.content.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Links section
 */
@JsonClass(generateAdapter = true)
data class Links(
    @Json(name = "config")
    val config: HalLink,
    @Json(name = "mobile-app-navigation")
    val mobileAppNavigation: HalLink
)
