/*
 * One Moshi-decoded onboarding page: title, subtitle, type and URL strings.
 */
package com.bribevex.aldionboarding.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Type is a plain String, so any unexpected value parses without error.
 */
@JsonClass(generateAdapter = true)
data class OnboardingPageItemDto(
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "url")
    val url: String
)
