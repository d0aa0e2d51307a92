/*
 * Holds the menu's top-level items, which may be absent.
 */
package com.melretro.data.moremenu.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoreMenuDto(
    @param:Json(name = "children")
    val children: List<MoreMenuItemDto>?
)
