/*
 * Defines the kinds of link: an empty link, a deep link to a native view, an internal or external
 * URL, a product and a product category.
 */
package com.melretro.data.home.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = false no adapter is produced for the sealed parent itself; only the
 * annotated subclasses get their own.
 */
@JsonClass(generateAdapter = false)
sealed class Link {

    object Empty : Link()

    @JsonClass(generateAdapter = true)
    data class DeepLink(
        @Json(name = "mobileAppNativeViewKey") val viewKey: String,
        @Json(name = "type") val type: String
    ) :Link()

    @JsonClass(generateAdapter = true)
    data class Internal(
        @Json(name = "path") val path: String,
        @Json(name = "localPath") val localPath: String,
        @Json(name = "url") val url: String
    ) :Link()

    @JsonClass(generateAdapter = true)
    data class External(
        @Json(name = "url") val url: String
    ) :Link()

    @JsonClass(generateAdapter = true)
    data class Product(
        @Json(name = "productId") val productId: String
    ) :Link()

    @JsonClass(generateAdapter = true)
    data class ProductCategory(
        @Json(name = "categoryId") val categoryKey: String?
    ) :Link()

}
