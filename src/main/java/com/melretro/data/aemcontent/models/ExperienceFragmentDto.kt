/*
 * Describes a component with a validity flag, a type, a map of ExperienceFragmentRootDto children
 * under ":items" and a string list under ":itemsOrder"; all four are required.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExperienceFragmentDto(
    @Json(name = ":isValid")
    val isValid: Boolean,
    @Json(name = ":type")
    val type: String,
    @Json(name = ":items")
    val items: Map<String, ExperienceFragmentRootDto>,
    @Json(name = ":itemsOrder")
    val itemsOrder: List<String>
) : AemComponent
