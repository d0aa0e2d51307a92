/*
 * Converts between a JSON object keyed "data" and "meta" and ProductSearchResponseDtoV2, passing
 * each value to adapters Moshi supplies for List<Product> and Meta. fromJson collects both values
 * in any key order and builds the object only after the closing brace, while toJson writes them in
 * a fixed order.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductSearchResponseDtoV2JsonAdapter(moshi: Moshi) : JsonAdapter<ProductSearchResponseDtoV2>() {

    /**
     * The positions here are the indices selectName returns, and the when branches in fromJson
     * match them: 0 is "data" and 1 is "meta". Reordering one without the other swaps the fields.
     */
    private val options = JsonReader.Options.of("data", "meta")

    private val dataAdapter: JsonAdapter<List<Product>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Product::class.java), emptySet(), "data"
    )

    private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(), "meta")

    override fun fromJson(reader: JsonReader): ProductSearchResponseDtoV2 {
        var data: List<Product>? = null
        var meta: Meta? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data =
                    dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)

                1 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)

                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name is
                    // skipped before its value; for example, an "extra" key next to "data" and
                    // "meta" is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing key fails here. An explicit JSON null has already failed inside the loop, and
        // a repeated key keeps its last value.
        return ProductSearchResponseDtoV2(data ?: throw Util.missingProperty("data_", "data", reader),
                                          meta ?: throw Util.missingProperty("meta", "meta", reader))
    }

    override fun toJson(writer: JsonWriter, value: ProductSearchResponseDtoV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()

            writer.name("data")
            dataAdapter.toJson(writer, value.data)

            writer.name("meta")
            metaAdapter.toJson(writer, value.meta)

            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductSearchResponseDtoV2)"
    }
}
