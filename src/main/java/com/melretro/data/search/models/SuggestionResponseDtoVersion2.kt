package com.melretro.data.search.models

import np.Json
import np.JsonClass

/**
 * The top-level response is keyed by "data", which is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class SuggestionResponseDtoVersion2(

    @Json(name = "data")
    val data: Data

)
