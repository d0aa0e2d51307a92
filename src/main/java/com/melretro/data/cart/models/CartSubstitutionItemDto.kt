/*
 * Describes one substitution entry by sku, with an optional replaceable flag and an optional
 * message; only sku is required.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartSubstitutionItemDto(
        @Json(name = "sku")
        val sku: String,
        @Json(name = "isReplaceable")
        val isReplaceable: Boolean?,
        @Json(name = "substitutionMessage")
        val substitutionMessage: String?
)
