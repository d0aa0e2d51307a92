package com.melretro.data.unavailableproducts.model

import np.Json
import np.JsonClass

/**
 * Both fields are nullable, so either key may be absent or null without failing.
 */
@JsonClass(generateAdapter = true)
data class UnavailableProductsDataAttributeCalculationsDto(

    @Json(name = "formattedUnitPrice")
    val formattedUnitPrice: String?,

    @Json(name = "unitPrice")
    val unitPrice: Int?

)
