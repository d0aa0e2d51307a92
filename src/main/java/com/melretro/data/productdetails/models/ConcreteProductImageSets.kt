/*
 * Represents one included image-set resource with a required id and attributes, tagged
 * CONCRETE_PRODUCT_IMAGE_SETS for its Included superclass.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConcreteProductImageSets(
    @Json(name = "id")
    val id: String,
    @Json(name = "attributes")
    val attributes: IncludedImageAttributes
) : Included(IncludedType.CONCRETE_PRODUCT_IMAGE_SETS)
