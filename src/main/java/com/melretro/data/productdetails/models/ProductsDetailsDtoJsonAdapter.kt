/*
 * Converts between a JSON object with keys "meta" and "data" and a ProductsDetailsDto, in both
 * directions. fromJson gathers the two values in any key order and skips unknown keys. It then
 * checks that the required list was present. toJson writes meta first and then data.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.melretro.data.pagination.Meta

class ProductsDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsDetailsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("meta", "data")

    private val metaAdapter: JsonAdapter<Meta?> =
        moshi.adapter(Meta::class.java, emptySet(), "meta")

    /**
     * The element type is given through Types.newParameterizedType because List::class.java alone
     * loses ProductDataDto to erasure.
     */
    private val dataAdapter: JsonAdapter<List<ProductDataDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ProductDataDto::class.java
        ), emptySet(), "data"
    )

    override fun fromJson(reader: JsonReader): ProductsDetailsDto {
        var meta: Meta? = null
        var data: List<ProductDataDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null or absent meta simply leaves meta null.
                0 -> meta = metaAdapter.fromJson(reader)
                // The error names the property "data_", while the JSON key it reports is "data".
                1 -> data = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "data" key throws. An empty array such as "data":[] is accepted as an empty
        // list.
        return ProductsDetailsDto(
            meta = meta,
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductsDetailsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        // meta is written under its name even when it is null.
        metaAdapter.toJson(writer, value_.meta)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductsDetailsDto)"
}
