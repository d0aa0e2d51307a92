/*
 * Holds an unavailable product's unit price as text and as an integer; either may be null or
 * absent.
 */
package com.melretro.data.unavailableproducts.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnavailableProductsDataAttributeCalculationsDto(

    @Json(name = "formattedUnitPrice")
    val formattedUnitPrice: String?,

    @Json(name = "unitPrice")
    val unitPrice: Int?

)
