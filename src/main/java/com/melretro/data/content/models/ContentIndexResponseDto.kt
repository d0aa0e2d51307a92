/*
 * Response whose only required field is the object under the _links key.
 */
package com.melretro.data.content.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentIndexResponseDto(
    @Json(name = "_links") val links: Links,
)
