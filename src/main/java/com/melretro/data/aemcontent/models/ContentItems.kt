/*
 * Holds one content entry whose RootItem sits under the JSON key ":items".
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentItems(
    @Json(name = ":items")
    val rootItem: RootItem
)
