package com.melretro.data.productdetails.models

import com.squareup.moshi.Json

/**
 * The JSON:API "type" of an included resource; [apiName] is the wire value.
 */
enum class IncludedType(val apiName: String) {
    @Json(name = "concrete-products") CONCRETE_PRODUCTS("concrete-products"),
    @Json(name = "product-offer-prices") PRODUCT_OFFER_PRICES("product-offer-prices"),
    @Json(name = "concrete-product-image-sets") CONCRETE_PRODUCT_IMAGE_SETS("concrete-product-image-sets"),
}
