/*
 * Describes one product as read from JSON by Moshi: each property is bound to the JSON key in its
 * @Json annotation, and ProductDataDtoJsonAdapter does the actual reading and writing. Only name,
 * sku, urlSlugText and weightType are non-null; every other property may be null, which covers
 * both a missing key and an explicit JSON null.
 */
package com.melretro.data.productdetails.models

import com.melretro.data.search.productsearch.models.BadgeDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi resolves the adapter by looking for a class named
 * ProductDataDtoJsonAdapter in this package, so renaming either class or adding, removing or
 * renaming a property here needs the matching change in that adapter's options table, fields and
 * constructor call.
 */
@JsonClass(generateAdapter = true)
data class ProductDataDto(
    @Json(name = "alcohol")
    val alcohol: String?,
    @Json(name = "allergens")
    val allergens: List<Allergens>?,
    @Json(name = "energyClass")
    val energyClass: String?,
    @Json(name = "assets")
    val assets: List<Assets>?,
    @Json(name = "brandName")
    val brandName: String?,
    @Json(name = "categories")
    val categories: List<Category>?,
    @Json(name = "countryExtensions")
    val countryExtensions: CountryExtensions?,
    @Json(name = "countryOrigin")
    val countryOrigin: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "ingredients")
    val ingredients: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "nutritionalClaims")
    val nutritionalClaims: List<NutritionalClaims>?,
    @Json(name = "price")
    val price: Price?,
    @Json(name = "quantityDefault")
    val quantityDefault: Double?,
    @Json(name = "quantityInterval")
    val quantityInterval: Double?,
    @Json(name = "quantityMax")
    val quantityMax: Double?,
    @Json(name = "quantityMin")
    val quantityMin: Double?,
    @Json(name = "quantityUnit")
    val quantityUnit: String?,
    @Json(name = "sellingSize")
    val sellingSize: String?,
    @Json(name = "sku")
    val sku: String,
    @Json(name = "urlSlugText")
    val urlSlugText: String,
    @Json(name = "warnings")
    val warnings: List<ProductWarnings>?,
    @Json(name = "weightType")
    val weightType: String,
    @Json(name = "notForSale")
    val notForSale: Boolean?,
    @Json(name = "notForSaleReason")
    val notForSaleReason: String?,
    @Json(name = "onSaleDateDisplay")
    val onSaleDateDisplay: String?,
    @Json(name = "variants")
    val variants: Variants?,
    @Json(name = "legalDisclaimer")
    val legalDisclaimer: String?,
    @Json(name = "badges")
    val badges: List<BadgeDto>?,
    @Json(name = "stockInformationAvailable")
    val stockInformationAvailable: Boolean?
)
