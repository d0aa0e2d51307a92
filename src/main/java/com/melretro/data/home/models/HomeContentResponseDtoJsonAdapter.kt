/*
 * Converts HomeContentResponseDto to and from a JSON object holding one "data" key. Its value is
 * handled by a HomeContentData adapter obtained from Moshi when this adapter is built. fromJson
 * ignores other keys and requires "data" to be present and non-null. toJson refuses a null DTO and
 * writes the single key.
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
 *This class provides a JSON adapter for the model of class type HomeContentResponseDto.
 */
class HomeContentResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HomeContentResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<HomeContentData> = moshi.adapter(HomeContentData::class.java,
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): HomeContentResponseDto {
        // Named data_ rather than data, and this same name appears in the error messages thrown
        // below.
        var data_: HomeContentData? = null

        reader.beginObject();
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If "data" appears twice, the second value replaces the first.
                    data_ = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)

                }
            }
        }
        reader.endObject();
        return HomeContentResponseDto(
                data = data_ ?: throw missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeContentResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 44 matches the length of the built text exactly: 21 for the prefix, 22 for the type name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("HomeContentResponseDto").append(')') }
}
