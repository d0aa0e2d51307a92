/*
 * Converts FilterDto to and from a JSON object with a required string value and an integer
 * docCount. fromJson takes the keys in any order and drops other keys with their values. It
 * constructs the result only once both keys were seen. toJson writes value, then docCount.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FilterDto>() {
    /**
     * value maps to index 0 and docCount to index 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "docCount")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(java.lang.String::class.java, emptySet(), "value")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "docCount")
    override fun fromJson(reader: JsonReader): FilterDto {
        reader.beginObject()
        var integer: Int? = null
        var value: String? = null
        // A repeated key overwrites the earlier value, so {"value":"a","value":"b","docCount":3}
        // yields value b with count 3.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )
                }

                1 -> {
                    // docCount goes through the primitive int adapter, so it must be a JSON number
                    // or a numeric string.
                    integer = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "docCount",
                        "docCount", reader
                    )
                }
            }
        }
        reader.endObject()
        // Both checks follow endObject, so the whole object has been consumed before a missing key
        // is reported.
        if (value == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        if (integer == null) {
            throw Util.missingProperty("docCount", "docCount", reader)
        }
        return FilterDto(value, integer)
    }

    override fun toJson(writer: JsonWriter, value: FilterDto?) {
        // Null is refused rather than written; wrap with nullSafe() to allow JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("docCount")
        intAdapter.toJson(writer, value.docCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FilterDto)"
    }

}
