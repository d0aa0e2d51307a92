/*
 * Describes a title component read from JSON: isValid and type are required, while mboxName,
 * outputChannels and text may be null or absent.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentTitleDto(
    @Json(name = ":isValid")
    val isValid: Boolean,
    @Json(name = ":mboxName")
    val mboxName: String?,
    @Json(name = ":outputChannels")
    val outputChannels: Any?,
    @Json(name = ":type")
    val type: String,
    @Json(name = "text")
    val text: String?
) : AemComponent
