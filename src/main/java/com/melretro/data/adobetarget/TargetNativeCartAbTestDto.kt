/*
 * Carries one nullable flag read from the JSON key "native". Null means the key was absent or
 * null.
 */
package com.melretro.data.adobetarget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TargetNativeCartAbTestDto(
    @Json(name = "native") val isNativeCartEnabled: Boolean?,
)
