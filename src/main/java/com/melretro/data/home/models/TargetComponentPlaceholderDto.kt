/*
 * Holds one placeholder banner entry read from JSON, with the colon-prefixed keys ":isValid" and
 * ":type" and two mbox strings, all required.
 */
package com.melretro.data.home.models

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
    val mboxType: String,
):BannerItem
