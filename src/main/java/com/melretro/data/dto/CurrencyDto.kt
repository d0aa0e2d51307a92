/*
 * Carries a currency's code, name and symbol from JSON keys of the same names. All three are
 * non-null, so its adapter requires each key.
 */
package com.melretro.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CurrencyDto(
    @Json(name = "code")
    public val code: String,
    @Json(name = "name")
    public val name: String,
    @Json(name = "symbol")
    public val symbol: String
)
