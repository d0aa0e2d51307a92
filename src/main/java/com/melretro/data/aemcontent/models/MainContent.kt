package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import common.UnavailableProductEvent

@JsonClass(generateAdapter = true)
data class MainContent(
    @Json(name = ":items")
    val items: Map<String, UnavailableProductEvent>,
    @Json(name = ":itemsOrder")
    val itemsOrder: List<String>
)
