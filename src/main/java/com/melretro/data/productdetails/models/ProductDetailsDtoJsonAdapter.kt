/*
 * Converts between a JSON object with one known key, "data", and a ProductDetailsDto, in both
 * directions. fromJson walks the object's keys and hands the "data" value to a nested Moshi
 * adapter for ProductDataDto. It skips every other key. toJson writes back that single key.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailsDto>() {
    /**
     * selectName returns 0 when the current key is "data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val productDataAdapter: JsonAdapter<ProductDataDto> =
        moshi.adapter(ProductDataDto::class.java, emptySet(), "productData")

    override fun fromJson(reader: JsonReader): ProductDetailsDto {
        var productData: ProductDataDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under "data" throws here rather than leaving productData null.
                0 -> productData = productDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productData", "data", reader)
                -1 -> {
                    // The name and the value must both be skipped so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "data" never appeared, productData is still null and missingProperty throws.
        return ProductDetailsDto(
            productData = productData
                ?: throw Util.missingProperty("productData", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailsDto?) {
        if (value_ == null) {
            // Nulls are rejected; callers needing them wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        productDataAdapter.toJson(writer, value_.productData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetailsDto)"
}
