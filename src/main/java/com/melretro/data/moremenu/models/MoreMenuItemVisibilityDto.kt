/*
 * Two non-null Boolean flags, keyed loggedIn and guest, that Moshi reads for more-menu visibility.
 */
package com.melretro.data.moremenu.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoreMenuItemVisibilityDto(
    @Json(name = "loggedIn") val loggedIn: Boolean,
    @Json(name = "guest") val guest: Boolean
)
