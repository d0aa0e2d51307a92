package com.melretro.data.productdetails.models

import gb.IncludedType
import np.Json
import np.JsonClass

/**
 * The single attributes field is required, yet every field inside it may be null.
 */
@JsonClass(generateAdapter = true)
data class ConcreteProducts(
    @Json(name = "attributes")
    val attributes: ConcreteProductAttributes
) : Included(IncludedType.CONCRETE_PRODUCTS)
