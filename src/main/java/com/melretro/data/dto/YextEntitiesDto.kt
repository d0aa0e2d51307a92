/*
 * Maps one entity object, exposing the JSON key c_locationName as locationName. Only meta is
 * required. categoryIds defaults to an empty list when its key is absent, and every other
 * property, including the nested address, hours and coordinate objects, is nullable.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YextEntitiesDto(
    @Json(name = "address") val address: YextAddressDto?,
    @Json(name = "description") val description: String?,
    @Json(name = "hours") val hours: YextHoursDto?,
    @Json(name = "c_locationName") val locationName: String?,
    @Json(name = "cityCoordinate") val cityCoordinate: YextCoordinateDto?,
    @Json(name = "yextDisplayCoordinate") val yextDisplayCoordinate: YextCoordinateDto?,
    @Json(name = "categoryIds") val categoryIds: List<String> = emptyList(),
    @Json(name = "timeZoneUtcOffset") val timeZoneUtcOffset: String?,
    @Json(name = "c_locatorFilterUS") val c_locatorFilterUS: List<String>?,
    @Json(name = "meta") val meta: YextStoreMetaDto,
    @Json(name = "mainPhone") val mainPhone: String?
)
