/*
 * The top-level suggestion response, wrapping one required "data" object of type Data.
 */
package com.melretro.data.search.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestionResponseDtoVersion2(

    @Json(name = "data")
    val data: Data

)
