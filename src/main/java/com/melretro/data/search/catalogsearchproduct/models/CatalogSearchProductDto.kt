/*
 * Describes one product in a catalog search result as it appears in JSON, and
 * CatalogSearchProductDtoJsonAdapter reads and writes it. The fields name, urlSlugText, prices,
 * images and productConcreteSku must be present and non-null. Every other field may be absent or
 * null.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.melretro.data.dto.ImageDto
import com.melretro.data.dto.ProductPriceDto
import com.melretro.data.search.models.PackagingUnitDto
import com.melretro.data.search.models.SalesUnitDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogSearchProductDto(
    @Json(name = "name")
    val name: String,
    @Json(name = "urlSlugText")
    val urlSlugText: String,
    @Json(name = "prices")
    val prices: List<ProductPriceDto>,
    @Json(name = "images")
    val images: List<ImageDto>,
    @Json(name = "randomWeightType")
    val randomWeightType: Int?,
    @Json(name = "salesUnit")
    val salesUnit: SalesUnitDto?,
    @Json(name = "packagingUnit")
    val packagingUnit: PackagingUnitDto?,
    @Json(name = "priceUnit")
    val priceUnit: String?,
    @Json(name = "brandName")
    val brandName: String?,
    @Json(name = "productConcreteSku")
    val productConcreteSku: String,
    @Json(name = "quantityMax")
    val maxQuantity: Int?,
    @Json(name = "quantityMin")
    val minQuantity: Int?,
    @Json(name = "quantityInterval")
    val quantityInterval: Int?,
    @Json(name = "netContent")
    val netContent: String?,
    @Json(name = "contentUnit")
    val contentUnit: String?,
    @Json(name = "preFormattedUnitContent")
    val preFormattedUnitContent: String?,
)
