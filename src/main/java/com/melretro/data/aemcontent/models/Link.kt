/*
 * Models the link targets that content can carry as a closed set of variants, each naming the JSON
 * keys it expects. Link itself gets no adapter from its annotation. Decoding a bare Link therefore
 * relies on whatever adapter the Moshi instance supplies for that type.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
sealed class Link {

    /**
     * Holds no data; every use shares this one instance.
     */
    object Empty : Link()

    @JsonClass(generateAdapter = true)
    data class External(
        @Json(name = "url")
        val url: String,
    ) : Link()

    @JsonClass(generateAdapter = true)
    data class Internal(
        @Json(name = "path")
        val path: String,
        @Json(name = "localPath")
        val localPath: String,
        @Json(name = "url")
        val url: String,
    ) : Link()

    /**
     * The Kotlin property viewKey is filled from the JSON key "mobileAppNativeViewKey".
     */
    @JsonClass(generateAdapter = true)
    data class DeepLink(
        @Json(name = "mobileAppNativeViewKey")
        val viewKey: String,
        @Json(name = "type")
        val type: String,
    ) : Link()

    @JsonClass(generateAdapter = true)
    data class Product(
        @Json(name = "productId")
        val productId: String,
    ) : Link()

    /**
     * categoryKey, read from "categoryId", is the only nullable field among these variants.
     */
    @JsonClass(generateAdapter = true)
    data class ProductCategory(
        @Json(name = "categoryId")
        val categoryKey: String?,
    ) : Link()

    /**
     * contentUrl is filled from the JSON key "url".
     */
    @JsonClass(generateAdapter = true)
    data class CuratedPlp(
        @Json(name = "url")
        val contentUrl: String,
        @Json(name = "localPath")
        val localPath: String,
    ) : Link()
}
