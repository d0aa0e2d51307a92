/*
 * Converts a JSON object with one data key to and from ContentCountrySpecificIndexResponseDto.
 * fromJson hands the nested object to the adapter Moshi resolves for ContentCountryDataDto and
 * ignores other keys. toJson writes the data key back through that same adapter.
 */
package com.melretro.data.content.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentCountrySpecificIndexResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentCountrySpecificIndexResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The nested object is decoded entirely by this delegate, so its own required-field checks
     * apply inside this parse.
     */
    private val dataAdapter: JsonAdapter<ContentCountryDataDto> =
        moshi.adapter(
            ContentCountryDataDto::class.java,
            emptySet(),
            "data",
        )

    override fun fromJson(reader: JsonReader): ContentCountrySpecificIndexResponseDto {
        var data: ContentCountryDataDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The first argument, "data_", is the property label used in the error message,
                // while "data" is the JSON key being read.
                0 ->
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_", "data", reader,
                        )
            }
        }
        reader.endObject()
        // Without a data key, for example {"meta":{}}, the skip branch consumes meta and this line
        // then throws a missing-property error.
        return ContentCountrySpecificIndexResponseDto(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ContentCountrySpecificIndexResponseDto?,
    ) {
        // This throws for null values, so nullable writes need nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentCountrySpecificIndexResponseDto)"
}
