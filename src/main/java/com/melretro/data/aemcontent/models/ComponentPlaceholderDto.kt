package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three keys are required and non-null; this DTO is also exposed as an AemComponent.
 */
@JsonClass(generateAdapter = true)
data class ComponentPlaceholderDto(
    @Json(name = ":isValid") val isValid: Boolean,
    @Json(name = ":type") val type: String,
    @Json(name = "placeholderKey") val placeholderKey: String
) : AemComponent
