/*
 * Reads and writes the page body through two list adapters built from parameterized List types.
 * "data" is mandatory and may not be null, while "included" may be absent and is passed through as
 * read. Any other key is skipped. toJson writes both keys in that order, whatever their values.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductDetailsPageDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailsPageDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "included")
    /**
     * Types.newParameterizedType builds List<ProductDetailData> at runtime, so Moshi supplies a
     * collection adapter whose elements go through the ProductDetailData adapter.
     */
    private val productDetailDataListAdapter: JsonAdapter<List<ProductDetailData>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProductDetailData::class.java
        ),
        emptySet(),
        "productDetailData"
    )
    private val includedListAdapter: JsonAdapter<List<Included>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Included::class.java),
        emptySet(),
        "included"
    )

    override fun fromJson(reader: JsonReader): ProductDetailsPageDto {
        var productDetailData: List<ProductDetailData>? = null
        var included: List<Included>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productDetailData = productDetailDataListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "productDetailData",
                        "data",
                        reader
                    )
                }

                // Unlike "data", this has no null check, which matches the nullable included
                // property.
                1 -> included = includedListAdapter.fromJson(reader)

                -1 -> {
                    // selectName does not consume an unmatched name, so it must be skipped first.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductDetailsPageDto(
            productDetailData = productDetailData ?: throw Util.missingProperty("productDetailData", "data", reader),
            included = included
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductDetailsPageDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        productDetailDataListAdapter.toJson(writer, value.productDetailData)
        writer.name("included")
        includedListAdapter.toJson(writer, value.included)
        writer.endObject()
    }

    /**
     * 43 = 21 + 21 for "ProductDetailsPageDto" + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ProductDetailsPageDto").append(')')
    }
}
