/*
 * Describes one media asset: url is required, while the size limits, MIME type, asset type and
 * display name are optional and may be null.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Assets (
    @Json(name = "url") val url: String,
    @Json(name = "maxWidth") val maxWidth: Int?,
    @Json(name = "maxHeight") val maxHeight: Int?,
    @Json(name = "mimeType") val mimeType: String?,
    @Json(name = "assetType") val assetType: String?,
    @Json(name = "displayName") val displayName: String?
        )
