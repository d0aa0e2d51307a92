/*
 * Wraps the MobileApp object found under the JSON key "MobileApp".
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeContentData(
    @Json(name="MobileApp") val mobileApp: MobileApp
) {}
