/*
 * Models one menu entry as a tree node: only title is required, and children holds further entries
 * of this same type.
 */
package com.melretro.data.moremenu.models

import com.melretro.data.aemcontent.models.Link
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON keys pageType and mobileAppVisibility map to the properties type and visibility.
 */
@JsonClass(generateAdapter = true)
data class MoreMenuItemDto(
    @param:Json(name = "id")
    val id: String?,
    @param:Json(name = "title")
    val title: String,
    @param:Json(name = "pageType")
    val type: String?,
    @param:Json(name = "link")
    val link: Link?,
    @param:Json(name = "iconPath")
    val iconPath: IconPathDto?,
    @param:Json(name = "mobileAppVisibility")
    val visibility: MoreMenuItemVisibilityDto?,
    @param:Json(name = "children")
    val children: List<MoreMenuItemDto>?,
)
