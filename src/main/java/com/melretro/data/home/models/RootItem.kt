package com.melretro.data.home.models

import np.Json
import np.JsonClass

/**
 * Uses the generated RootItemJsonAdapter, where "root" is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class RootItem(
    @Json(name = "root") val root: Root
)
