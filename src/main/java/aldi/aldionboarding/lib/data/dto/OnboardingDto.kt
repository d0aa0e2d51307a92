/*
 * Moshi-parsed onboarding payload holding the finish, next and skip button labels and the list of
 * pages; every field is required and non-null.
 */
package aldi.aldionboarding.lib.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
