/*
 * Wraps a concrete product's attributes as an Included item tagged CONCRETE_PRODUCTS; the
 * attributes object is required.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConcreteProducts(
    @Json(name = "attributes")
    val attributes: ConcreteProductAttributes
) : Included(IncludedType.CONCRETE_PRODUCTS)
