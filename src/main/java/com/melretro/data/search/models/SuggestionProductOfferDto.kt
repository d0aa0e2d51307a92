/*
 * Carries one product offer from a search suggestion response, with Moshi mapping JSON keys to
 * properties; packagingUnit, salesUnit and productConcreteSku are stored under different property
 * names.
 */
package com.melretro.data.search.models

import com.melretro.data.dto.ProductPriceDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * preFormattedUnitContent is the only parameter with a default, so its adapter tracks a mask bit
 * for it.
 */
@JsonClass(generateAdapter = true)
data class SuggestionProductOfferDto(
    @Json(name = "name") val name: String,
    @Json(name = "brandName") val brandName: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "urlSlugText") val urlSlugText: String,
    @Json(name = "prices") val prices: List<ProductPriceDto>?,
    @Json(name = "images") val images: List<SuggestedProductImageDto>?,
    @Json(name = "randomWeightType") val randomWeightType: Int?,
    @Json(name = "packagingUnit") val packagingUnitDto: PackagingUnitDto?,
    @Json(name = "salesUnit") val salesUnitDto: SalesUnitDto?,
    @Json(name = "productConcreteSku") val sku: String?,
    @Json(name = "netContent") val netContent: String?,
    @Json(name = "preFormattedUnitContent") val preFormattedUnitContent: String? = null,
    @Json(name = "contentUnit") val contentUnit: String?,
)
