/*
 * Included cart-item resource whose JSON attributes object becomes data, with its type string
 * fixed to the cart-items API name.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
open class CartIncludedItemDto(
    @Json(name = "attributes")
    val data: CartIncludedItemAttributes,
) : CartResponseIncludedDto(type = IncludedResourceType.CART_ITEMS.apiName)
