/*
 * Holds an optional list of AddressDto under the addresses key. Null covers both an absent key and
 * a null value.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AttributesByIdDto(
    @Json(name = "addresses")
    public val addresses: List<AddressDto>?
)
