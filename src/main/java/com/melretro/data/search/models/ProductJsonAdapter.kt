/*
 * Converts Product to and from a JSON object with eight keys. fromJson reads each known key into a
 * nullable local and skips unknown keys. It rejects an explicit null for the five required fields
 * as it reads them. After endObject it throws missingProperty for the first required key it never
 * saw, then builds the Product. toJson writes all eight keys in options order, with the image key
 * carrying productImageDto. Adapters are shared by type: one String adapter serves sku, name and
 * urlSlugText, and one String? adapter serves brandName and formattedUnitContent.
 */
package com.melretro.data.search.models

import com.melretro.data.dto.ProductPriceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {

    /**
     * selectName returns the position in this list, 0 to 7. These are the branch numbers in
     * fromJson and must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productConcreteSku",
        "name",
        "urlSlugText",
        "image",
        "price",
        "randomWeightType",
        "brandName",
        "formattedUnitContent"
    )

    /**
     * Despite its name, this adapter also reads and writes name and urlSlugText. The non-null rule
     * for all three comes from the checks in fromJson.
     */
    private val productConcreteSkuAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productConcreteSku")

    /**
     * Serves the productImageDto property, which is read and written under the JSON key image.
     */
    private val imageAdapter: JsonAdapter<ProductImageDto?> =
        moshi.adapter(ProductImageDto::class.java, emptySet(), "productImageDto")

    private val priceAdapter: JsonAdapter<ProductPriceDto> =
        moshi.adapter(ProductPriceDto::class.java, emptySet(), "price")

    private val randomWeightTypeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "randomWeightType")

    /**
     * Shared by the two optional string fields, brandName and formattedUnitContent. Each stays
     * null when its key is absent or null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "brandName")

    override fun fromJson(reader: JsonReader): Product {
        // Every local starts as null, which is how the checks after the loop tell an absent key
        // from one that was read.
        var productConcreteSku: String? = null
        var productName: String? = null
        var urlSlugText: String? = null
        var image: ProductImageDto? = null
        var price: ProductPriceDto? = null
        var randomWeightType: Int? = null
        var brandName: String? = null
        var formattedUnitContent: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A required field fails in two places. If it is present as JSON null, it fails
                // here with unexpectedNull. If it is absent, it fails after the loop with
                // missingProperty. Either way the error names the field.
                0 -> {
                    productConcreteSku = productConcreteSkuAdapter.fromJson(reader)
                    if (productConcreteSku == null) {
                        throw Util.unexpectedNull(
                            "productConcreteSku",
                            "productConcreteSku",
                            reader
                        )
                    }
                }

                1 -> {
                    productName = productConcreteSkuAdapter.fromJson(reader)
                    if (productName == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> {
                    urlSlugText = productConcreteSkuAdapter.fromJson(reader)
                    if (urlSlugText == null) {
                        throw Util.unexpectedNull("urlSlugText", "urlSlugText", reader)
                    }
                }

                // image is optional, so an absent or null value leaves it null without any error.
                3 -> image = imageAdapter.fromJson(reader)

                4 -> {
                    price = priceAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }

                5 -> {
                    randomWeightType = randomWeightTypeAdapter.fromJson(reader)
                    if (randomWeightType == null) {
                        throw Util.unexpectedNull(
                            "randomWeightType",
                            "randomWeightType",
                            reader
                        )
                    }
                }

                6 -> brandName = nullableStringAdapter.fromJson(reader)

                7 -> formattedUnitContent = nullableStringAdapter.fromJson(reader)
            }
        }

        // Validation runs after the closing brace, so keys may arrive in any order.
        reader.endObject()

        // The checks run in field order, so the first missing field decides the error. For
        // example, {"name":"Milk"} fails here on productConcreteSku, even though urlSlugText,
        // price and randomWeightType are also missing.
        if (productConcreteSku == null) {
            throw Util.missingProperty(
                "productConcreteSku",
                "productConcreteSku",
                reader
            )
        }
        if (productName == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (urlSlugText == null) {
            throw Util.missingProperty("urlSlugText", "urlSlugText", reader)
        }
        if (price == null) {
            throw Util.missingProperty("price", "price", reader)
        }
        if (randomWeightType == null) {
            throw Util.missingProperty(
                "randomWeightType",
                "randomWeightType",
                reader
            )
        }

        return Product(
            productConcreteSku = productConcreteSku,
            name = productName,
            urlSlugText = urlSlugText,
            productImageDto = image,
            price = price,
            randomWeightType = randomWeightType,
            brandName = brandName,
            formattedUnitContent = formattedUnitContent
        )
    }

    /**
     * Unlike fromJson, this method has no required-field checks, because the Kotlin types already
     * make those five properties non-null.
     */
    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("productConcreteSku")
        productConcreteSkuAdapter.toJson(writer, value_.productConcreteSku)

        writer.name("name")
        productConcreteSkuAdapter.toJson(writer, value_.name)

        writer.name("urlSlugText")
        productConcreteSkuAdapter.toJson(writer, value_.urlSlugText)

        // The productImageDto property is written under the key image, which matches what fromJson
        // reads.
        writer.name("image")
        imageAdapter.toJson(writer, value_.productImageDto)

        writer.name("price")
        priceAdapter.toJson(writer, value_.price)

        writer.name("randomWeightType")
        randomWeightTypeAdapter.toJson(writer, value_.randomWeightType)

        writer.name("brandName")
        nullableStringAdapter.toJson(writer, value_.brandName)

        writer.name("formattedUnitContent")
        nullableStringAdapter.toJson(writer, value_.formattedUnitContent)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Product)"
}
