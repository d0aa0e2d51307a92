/*
 * Holds one product entry of a search response. ProductJsonAdapter requires name, price,
 * productConcreteSku, randomWeightType and urlSlugText to be present and non-null. The other eight
 * fields may be null, and they are null whenever their key is absent.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.melretro.data.dto.ProductPriceDto
import com.melretro.data.search.models.PackagingUnitDto
import com.melretro.data.search.models.ProductImageDto
import com.melretro.data.search.models.SalesUnitDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * As a data class it compares and hashes by all thirteen property values, including the nested
 * DTOs.
 */
@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "name")
    val name: String,
    @Json(name = "image")
    val image: ProductImageDto?,
    @Json(name = "price")
    val price: ProductPriceDto,
    @Json(name = "productConcreteSku")
    val productConcreteSku: String,
    @Json(name = "quantityInterval")
    val quantityInterval: Int?,
    @Json(name = "quantityMax")
    val quantityMax: Int?,
    @Json(name = "quantityMin")
    val quantityMin: Int?,
    @Json(name = "randomWeightType")
    val randomWeightType: Int,
    @Json(name = "urlSlugText")
    val urlSlugText: String,
    @Json(name = "brandName")
    val brandName: String?,
    @Json(name = "formattedUnitContent")
    val formattedUnitContent: String?,
    @Json(name = "salesUnit")
    val salesUnit: SalesUnitDto?,
    @Json(name = "packagingUnit")
    val packagingUnit: PackagingUnitDto?,
)
