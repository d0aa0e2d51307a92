/*
 * Holds three optional packaging amounts as strings, each read from the JSON key of the same name.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackagingUnit(
    @Json(name = "defaultAmount") val defaultAmount: String?,
    @Json(name = "amountInterval") val amountInterval: String?,
    @Json(name = "amountMin") val amountMin: String?
)
