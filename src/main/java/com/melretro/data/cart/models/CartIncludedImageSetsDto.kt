/*
 * Image set entry of a cart response's included list, tagged with the image-sets type name. Its
 * attributes cannot be null.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class CartIncludedImageSetsDto(
    @Json(name = "id") val id: String,
    @Json(name = "attributes") val data: IncludedImageAttributes,
) : CartResponseIncludedDto(IncludedResourceType.CONCRETE_PRODUCT_IMAGE_SETS.apiName)
