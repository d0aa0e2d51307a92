/*
 * Holds a suggestion response's required, non-null "attributes" object.
 */
package com.melretro.data.search.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestionResponseDetailDto(

    @Json(name = "attributes")
    val attributes: SuggestionResponseAttributesDto

)
