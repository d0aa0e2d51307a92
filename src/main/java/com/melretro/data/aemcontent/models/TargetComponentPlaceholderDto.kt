/*
 * Holds four required values from JSON. isValid and type come from the colon-prefixed keys
 * ":isValid" and ":type".
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TargetComponentPlaceholderDto(
    @Json(name = ":isValid")
    val isValid: Boolean,
    @Json(name = ":type")
    val type: String,
    @Json(name = "mboxName")
    val mboxName: String,
    @Json(name = "mboxType")
    val mboxType: String
) : AemComponent
