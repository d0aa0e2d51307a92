/*
 * Wraps one required string read from the aemRootFolderPath key. The non-null type makes its
 * adapter reject a null or absent value.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AemRootFolderPathDto(
    @Json(name = "aemRootFolderPath")
    public val aemRootFolderPath: String
)
