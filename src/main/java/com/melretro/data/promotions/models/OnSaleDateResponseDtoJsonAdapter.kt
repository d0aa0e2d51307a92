/*
 * Reads and writes OnSaleDateResponseDto, the outer object with one required data field. It hands
 * that field to Moshi's adapter for OnSaleDateResponseDataDto, so parsing a response runs this
 * adapter first, then the data adapter, then the promotion and theme adapters beneath it. fromJson
 * fails when data is JSON null or missing and skips any other names; toJson writes the single data
 * field.
 */
package com.melretro.data.promotions.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnSaleDateResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OnSaleDateResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Everything nested under data is decoded through this adapter, so exceptions from the inner
     * adapters propagate out of fromJson.
     */
    private val dataAdapter: JsonAdapter<OnSaleDateResponseDataDto> =
            moshi.adapter<OnSaleDateResponseDataDto>(OnSaleDateResponseDataDto::class.java,
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): OnSaleDateResponseDto {
        reader.beginObject()
        var `data`: OnSaleDateResponseDataDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The first argument is the property name shown in the error and the second is
                    // the JSON name, so the message names both data_ and data.
                    `data` = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                            reader)
                    // Won't be null
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} skips other, leaves data null, and throws missingProperty here.
        return OnSaleDateResponseDto(
                `data` = `data` ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OnSaleDateResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.`data`)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OnSaleDateResponseDto").append(')')
    }
}
