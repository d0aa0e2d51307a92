/*
 * Resource kinds that can appear among the included entries of a product details response.
 */
package com.melretro.data.productdetails.models

/**
 * The JSON:API "type" of an included resource; the constant name is the wire value.
 */
enum class IncludedType {
    CONCRETE_PRODUCTS,
    PRODUCT_OFFER_PRICES,
    CONCRETE_PRODUCT_IMAGE_SETS,
}
