/*
 * Converts HomeResponseDto to and from a JSON object with a single "data" key, using a Data
 * adapter obtained from Moshi once at construction. fromJson reads keys in any order, skips
 * unknown ones, and fails if "data" is missing or null. toJson writes only that key.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 *
 *
 *This class provides a JSON adapter for the model of class type HomeResponseDto.
 */
class HomeResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HomeResponseDto>() {
    /**
     * selectName returns 0 for "data" and -1 for anything else, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(),
            "data")

    override fun fromJson(reader: JsonReader): HomeResponseDto {
        var data_: Data? = null

        reader.beginObject();
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so the reader lands on the next key, even
                    // when the skipped value is a nested object or array.
                    reader.skipValue()
                }
                0 -> {
                    data_ = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)

                }
            }
        }
        reader.endObject();
        return HomeResponseDto(
                data = data_ ?: throw missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("HomeResponseDto").append(')') }
}
