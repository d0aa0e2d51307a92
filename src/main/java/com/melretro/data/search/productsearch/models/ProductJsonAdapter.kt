/*
 * Converts Product to and from a JSON object through Moshi's streaming reader and writer. Each
 * property type gets one delegate adapter, built once from the Moshi instance when the adapter is
 * constructed. fromJson sends every recognised key, by its index in the options table, to the
 * matching delegate and stores the result in a nullable local, then builds Product once the object
 * is closed. Required and optional fields differ only in whether a null result or a missing key
 * throws. toJson writes all fifteen keys in table order, passing null optional values on to their
 * delegates.
 */
package com.melretro.data.search.productsearch.models

import com.melretro.data.dto.ProductPriceDto
import com.melretro.data.search.models.PackagingUnitDto
import com.melretro.data.search.models.ProductImageDto
import com.melretro.data.search.models.SalesUnitDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {

    /**
     * Position in this list is the value selectName returns and the branch number in fromJson,
     * e.g. quantityMin is 6; inserting a key shifts every later index, so the list and the
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "image",
        "price",
        "productConcreteSku",
        "quantityInterval",
        "quantityMax",
        "quantityMin",
        "randomWeightType",
        "urlSlugText",
        "brandName",
        "formattedUnitContent",
        "salesUnit",
        "packagingUnit",
        "onSaleDateDisplay",
        "badges"
    )

    /**
     * Shared by name, productConcreteSku and urlSlugText; the ?: throw in fromJson turns a JSON
     * null for any of those three into an error.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Nullable delegate: a JSON null for image just yields null, which is stored as is.
     */
    private val nullableProductImageDtoAdapter = moshi.adapter<ProductImageDto?>(
        ProductImageDto::class.java,
        emptySet(),
        "image"
    )

    private val productPriceDtoAdapter = moshi.adapter<ProductPriceDto>(
        ProductPriceDto::class.java,
        emptySet(),
        "price"
    )

    /**
     * Int::class.javaObjectType asks for the boxed Integer type so that JSON null can come back as
     * null; quantityInterval, quantityMax and quantityMin all share this delegate.
     */
    private val nullableIntegerAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "quantityInterval"
    )

    /**
     * Plain Int type for the required randomWeightType; unlike the boxed delegate above, a null
     * here ends in an exception.
     */
    private val integerAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "randomWeightType"
    )

    /**
     * Same String type as stringAdapter but held as String?; brandName, formattedUnitContent and
     * onSaleDateDisplay go through it with no null check.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "brandName"
    )

    private val nullableSalesUnitDtoAdapter = moshi.adapter<SalesUnitDto?>(
        SalesUnitDto::class.java,
        emptySet(),
        "salesUnit"
    )

    private val nullablePackagingUnitDtoAdapter = moshi.adapter<PackagingUnitDto?>(
        PackagingUnitDto::class.java,
        emptySet(),
        "packagingUnit"
    )

    /**
     * Built from a parameterized List<BadgeDto> type so Moshi resolves an element adapter for
     * BadgeDto; a JSON null for badges stays null rather than becoming an empty list.
     */
    private val nullableListOfBadgeDtoAdapter = moshi.adapter<List<BadgeDto>?>(
        Types.newParameterizedType(List::class.java, BadgeDto::class.java),
        emptySet(),
        "badges"
    )

    override fun toString() = "GeneratedJsonAdapter(" + "Product" + ")"

    /**
     * Expects the reader to be positioned at an object; beginObject throws on any other token,
     * such as a top-level array.
     */
    override fun fromJson(reader: JsonReader): Product {
        reader.beginObject()
        var name: String? = null
        var image: ProductImageDto? = null
        var price: ProductPriceDto? = null
        var productConcreteSku: String? = null
        var quantityInterval: Int? = null
        var quantityMax: Int? = null
        var quantityMin: Int? = null
        var randomWeightType: Int? = null
        var urlSlugText: String? = null
        var brandName: String? = null
        var formattedUnitContent: String? = null
        var salesUnit: SalesUnitDto? = null
        var packagingUnit: PackagingUnitDto? = null
        var onSaleDateDisplay: String? = null
        var badges: List<BadgeDto>? = null
        // Locals start as null so that, after the loop, a null required field means its key never
        // appeared; a repeated key keeps the last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )

                // Optional branches store whatever the delegate returns, so an explicit null and
                // an absent key give the same result.
                1 -> image = nullableProductImageDtoAdapter.fromJson(reader)
                2 ->
                    price = productPriceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "price",
                        "price",
                        reader
                    )

                3 ->
                    productConcreteSku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productConcreteSku",
                        "productConcreteSku",
                        reader
                    )

                4 -> quantityInterval = nullableIntegerAdapter.fromJson(reader)
                5 -> quantityMax = nullableIntegerAdapter.fromJson(reader)
                6 -> quantityMin = nullableIntegerAdapter.fromJson(reader)
                // randomWeightType is required and numeric; a JSON null is rejected here and
                // reported with randomWeightType as both its Kotlin and JSON name.
                7 ->
                    randomWeightType =
                        integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "randomWeightType",
                            "randomWeightType",
                            reader
                        )

                8 ->
                    urlSlugText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "urlSlugText",
                        "urlSlugText",
                        reader
                    )

                9 -> brandName = nullableStringAdapter.fromJson(reader)
                10 -> formattedUnitContent = nullableStringAdapter.fromJson(reader)
                11 -> salesUnit = nullableSalesUnitDtoAdapter.fromJson(reader)
                12 -> packagingUnit = nullablePackagingUnitDtoAdapter.fromJson(reader)
                13 -> onSaleDateDisplay = nullableStringAdapter.fromJson(reader)
                14 -> badges = nullableListOfBadgeDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched key: skipName consumes the name and skipValue the full value, so
                    // unknown fields in the input are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, after endObject, in argument order: name, price,
        // productConcreteSku, randomWeightType, urlSlugText. An object missing both price and
        // urlSlugText therefore fails with missingProperty for price.
        return Product(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image,
            price = price ?: throw Util.missingProperty("price", "price", reader),
            productConcreteSku = productConcreteSku ?: throw Util.missingProperty(
                "productConcreteSku",
                "productConcreteSku",
                reader
            ),
            quantityInterval = quantityInterval,
            quantityMax = quantityMax,
            quantityMin = quantityMin,
            randomWeightType = randomWeightType ?: throw Util.missingProperty(
                "randomWeightType",
                "randomWeightType",
                reader
            ),
            urlSlugText = urlSlugText ?: throw Util.missingProperty(
                "urlSlugText",
                "urlSlugText",
                reader
            ),
            brandName = brandName,
            formattedUnitContent = formattedUnitContent,
            salesUnit = salesUnit,
            packagingUnit = packagingUnit,
            onSaleDateDisplay = onSaleDateDisplay,
            badges = badges
        )
    }

    /**
     * A null Product is refused with NullPointerException; a caller that wants JSON null must wrap
     * this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: Product?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and each value goes through its
        // matching delegate.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image")
        nullableProductImageDtoAdapter.toJson(writer, value.image)
        writer.name("price")
        productPriceDtoAdapter.toJson(writer, value.price)
        writer.name("productConcreteSku")
        stringAdapter.toJson(writer, value.productConcreteSku)
        writer.name("quantityInterval")
        nullableIntegerAdapter.toJson(writer, value.quantityInterval)
        writer.name("quantityMax")
        nullableIntegerAdapter.toJson(writer, value.quantityMax)
        writer.name("quantityMin")
        nullableIntegerAdapter.toJson(writer, value.quantityMin)
        writer.name("randomWeightType")
        integerAdapter.toJson(writer, value.randomWeightType)
        writer.name("urlSlugText")
        stringAdapter.toJson(writer, value.urlSlugText)
        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value.brandName)
        writer.name("formattedUnitContent")
        nullableStringAdapter.toJson(writer, value.formattedUnitContent)
        writer.name("salesUnit")
        nullableSalesUnitDtoAdapter.toJson(writer, value.salesUnit)
        writer.name("packagingUnit")
        nullablePackagingUnitDtoAdapter.toJson(writer, value.packagingUnit)
        writer.name("onSaleDateDisplay")
        nullableStringAdapter.toJson(writer, value.onSaleDateDisplay)
        writer.name("badges")
        nullableListOfBadgeDtoAdapter.toJson(writer, value.badges)
        writer.endObject()
    }
}
