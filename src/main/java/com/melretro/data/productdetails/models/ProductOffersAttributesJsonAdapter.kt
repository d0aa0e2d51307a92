/*
 * Reads and writes a ProductOffersAttributes as a JSON object whose only recognised key is
 * "salesUnits", handing the array to a Moshi adapter for List<SalesUnits>. The option table and
 * list adapter are built once in the constructor and reused by every call. fromJson walks the
 * object's keys and skips any other key with its value. It throws if "salesUnits" is null or never
 * appears. toJson writes that one key back.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductOffersAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOffersAttributes>() {
    /**
     * selectName returns 0 for "salesUnits" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("salesUnits")
    private val salesUnitsAdapter: JsonAdapter<List<SalesUnits>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SalesUnits::class.java),
            emptySet(),
            "salesUnits")

    override fun fromJson(reader: JsonReader): ProductOffersAttributes {
        var salesUnits: List<SalesUnits>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    salesUnits = salesUnitsAdapter.fromJson(reader)
                    // A JSON null is rejected at once, and the error names both the property and
                    // the JSON key.
                    if (salesUnits == null) {
                        throw Util.unexpectedNull("salesUnits", "salesUnits", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed; a null here means the key never
        // appeared.
        return ProductOffersAttributes(
                salesUnits ?: throw Util.missingProperty("salesUnits", "salesUnits", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductOffersAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("salesUnits")
        salesUnitsAdapter.toJson(writer, value.salesUnits)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(45) {
                append("GeneratedJsonAdapter(").append("ProductOffersAttributes").append(')')
            }

}
