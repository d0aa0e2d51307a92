/*
 * Reads and writes SuggestionResponseDtoVersion2 as a JSON object whose only required key is
 * "data". The value is delegated to the adapter that Moshi supplies for Data, and any other key is
 * skipped.
 */
package com.melretro.data.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestionResponseDtoVersion2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestionResponseDtoVersion2>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "data",
            )

    private val dataAdapter: JsonAdapter<Data> = moshi.adapter<Data>(Data::class.java, emptySet(),
            "data",
            )

    override fun fromJson(reader: JsonReader): SuggestionResponseDtoVersion2 {
        var data: Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader) ?: throw
                        // Error messages name the property as "data_" while the JSON key is
                        // "data", so the two strings differ.
                        Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws missingProperty if "data" never appeared in the object.
        return SuggestionResponseDtoVersion2(
                data = data ?: throw Util.missingProperty("data_", "data", reader)
                )
    }

    /**
     * A null value throws; use nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SuggestionResponseDtoVersion2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * The capacity 51 is 21 for "GeneratedJsonAdapter(", 29 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("SuggestionResponseDtoVersion2").append(')')
        }
}
