/*
 * Maps a ProductDetailData to and from a JSON object whose only recognised key is "attributes",
 * passing the nested value to the ProductOffersAttributes adapter from Moshi. The key is required:
 * fromJson throws when it is absent or null, and toJson always writes it.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailData>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributes"
    )
    /**
     * The last argument is the property name that Moshi reports if it cannot find an adapter for
     * the type.
     */
    private val productOffersAttributesAdapter: JsonAdapter<ProductOffersAttributes> = moshi.adapter<ProductOffersAttributes>(
        ProductOffersAttributes::class.java,
        emptySet(),
        "productOffersAttributes"
    )

    override fun fromJson(reader: JsonReader): ProductDetailData {
        var productOffersAttributes: ProductOffersAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // unexpectedNull takes the Kotlin name first and the JSON name second, so the
                    // error can show both "productOffersAttributes" and "attributes".
                    productOffersAttributes = productOffersAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productOffersAttributes",
                        "attributes",
                        reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This throw fires only when no "attributes" key was read, because a null value has
        // already failed inside the loop.
        return ProductDetailData(productOffersAttributes = productOffersAttributes ?: throw Util.missingProperty("productOffersAttributes", "attributes", reader))
    }

    override fun toJson(writer: JsonWriter, value: ProductDetailData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        productOffersAttributesAdapter.toJson(writer, value.productOffersAttributes)
        writer.endObject()
    }

    /**
     * 39 = 21 + 17 for "ProductDetailData" + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProductDetailData").append(')')
    }
}
