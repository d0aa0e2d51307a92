/*
 * Moshi maps the JSON strings "grid" and "carousel" to these constants.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json

enum class Grid {
    @Json(name = "grid") GRID,
    @Json(name = "carousel") CAROUSEL,
}
