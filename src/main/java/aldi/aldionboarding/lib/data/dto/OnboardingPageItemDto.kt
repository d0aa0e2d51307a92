/*
 * Moshi-parsed single onboarding page with a title, a subtitle, a type string and a url, all
 * required non-null strings.
 */
package aldi.aldionboarding.lib.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
