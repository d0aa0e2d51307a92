/*
 * Converts AemComponentsResponseDto to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object's keys and passes the "data" value to the adapter Moshi resolves for
 * Data. It skips every other key. toJson writes that single key back.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AemComponentsResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AemComponentsResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Resolved once at construction and reused for every read and write.
     */
    private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): AemComponentsResponseDto {
        var data: Data? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_", "data", reader,
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing "data" key fails here, after the whole object has been read, while an explicit
        // null fails earlier, inside the loop.
        return AemComponentsResponseDto(data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: AemComponentsResponseDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("data")
        dataAdapter.toJson(writer, value.data)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AemComponentsResponseDto)"
}
