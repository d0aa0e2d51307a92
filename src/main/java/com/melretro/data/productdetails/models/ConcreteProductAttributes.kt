/*
 * Describes a concrete product's attributes as read from JSON: quantity limits, price unit, nested
 * attribute and packaging objects, and the breadcrumb trail. Every field is nullable, so any key
 * may be absent.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConcreteProductAttributes(
    @Json(name = "name")
    val name: String?,
    @Json(name = "sku")
    val productId: String?,
    @Json(name = "quantityMax")
    val maxQuantity: Int?,
    @Json(name = "quantityMin")
    val minQuantity: Int?,
    @Json(name = "quantityInterval")
    val quantityInterval: Int?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "urlSlugText")
    val urlSlugText: String?,
    @Json(name = "priceUnit")
    val priceUnit: String?,
    @Json(name = "randomWeightType")
    val randomWeightType: Int?,
    @Json(name = "attributes")
    val attributes: ConcreteProductsAttributes?,
    @Json(name = "packagingUnit")
    val packagingUnit: PackagingUnit?,
    @Json(name = "alcoholByVolume")
    val alcoholByVolume: String?,
    @Json(name = "allergensStatement")
    val allergensStatement: String?,
    @Json(name = "breadcrumbs")
    val breadcrumbs: List<Breadcrumb>?,
    @Json(name = "usaSnapEligible")
    val usaSnapEligible: Boolean?
)
