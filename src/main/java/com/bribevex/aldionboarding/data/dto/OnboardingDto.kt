/*
 * Moshi-decoded onboarding config: three button labels and the ordered list of pages.
 */
package com.bribevex.aldionboarding.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter throws if any field is missing or null, since none are nullable.
 */
@JsonClass(generateAdapter = true)
data class OnboardingDto(
    @Json(name = "finishTitle")
    val finishTitle: String,
    @Json(name = "nextTitle")
    val nextTitle: String,
    @Json(name = "skipTitle")
    val skipTitle: String,
    @Json(name = "pages")
    val pages: List<OnboardingPageItemDto>
)
