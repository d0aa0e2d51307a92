/*
 * An Included subtype fixed to IncludedType.PRODUCT_OFFER_PRICES, whose required "attributes"
 * object carries the price list.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductOfferPrices(
    @Json(name = "attributes") val attributes: ProductOfferPricesAttributes
) : Included(type = IncludedType.PRODUCT_OFFER_PRICES)
