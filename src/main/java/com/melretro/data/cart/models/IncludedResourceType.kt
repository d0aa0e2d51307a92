/*
 * Pairs each cart included-resource kind with the JSON:API "type" label it carries.
 */
package com.melretro.data.cart.models

enum class IncludedResourceType(val apiName: String) {
    CART_ITEMS("items"),
    CONCRETE_PRODUCT_IMAGE_SETS("concrete-product-image-sets"),
    CONCRETE_PRODUCTS("concrete-products"),
}
