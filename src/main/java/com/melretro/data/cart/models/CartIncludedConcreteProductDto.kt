/*
 * Concrete product entry of a cart response's included list, tagged with the concrete-products
 * type name passed to CartResponseIncludedDto.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
open class CartIncludedConcreteProductDto(
    @Json(name = "id") val id: String,
    @Json(name = "attributes") val data: CartIncludedConcreteProductAttributes?,
) : CartResponseIncludedDto(IncludedResourceType.CONCRETE_PRODUCTS.apiName)
