/*
 * Parses and writes SuggestionResponseDto as an object whose only recognised key is data. The
 * nested value is passed to whatever adapter Moshi resolves for Data. Every other key is skipped,
 * and the DTO is built after the object closes.
 */
package com.melretro.data.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestionResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestionResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
    )

    private val dataAdapter: JsonAdapter<Data> = moshi.adapter(
        Data::class.java,
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): SuggestionResponseDto {
        reader.beginObject()

        var data: Data? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    data = dataAdapter.fromJson(reader)

                    // Both this null check and the missing-key check below name the property data_
                    // in the exception, not data.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }

        reader.endObject()

        // Input {} reaches here with data still null and throws, while {"data":null} has already
        // failed above.
        return SuggestionResponseDto(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestionResponseDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        // The nested object is written by dataAdapter between this object's braces, so beginObject
        // and endObject must bracket this call.
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(SuggestionResponseDto)") }
}
