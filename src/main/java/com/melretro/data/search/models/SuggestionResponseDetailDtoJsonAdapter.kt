/*
 * Reads and writes SuggestionResponseDetailDto as a JSON object with one required key,
 * "attributes". The nested value is handed to the Moshi adapter for
 * SuggestionResponseAttributesDto, which applies its own rules for required keys. Keys other than
 * "attributes" are skipped while reading.
 */
package com.melretro.data.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestionResponseDetailDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestionResponseDetailDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "attributes",
            )

    private val attributesAdapter: JsonAdapter<SuggestionResponseAttributesDto> =
            moshi.adapter<SuggestionResponseAttributesDto>(SuggestionResponseAttributesDto::class.java,
            emptySet(), "attributes",
            )

    override fun fromJson(reader: JsonReader): SuggestionResponseDetailDto {
        var attributes: SuggestionResponseAttributesDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for "attributes" throws here instead of leaving the variable
                // null.
                0 -> attributes = attributesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop stays aligned with the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point with attributes still null means the key never appeared, which
        // throws missingProperty.
        return SuggestionResponseDetailDto(
                attributes = attributes ?: throw Util.missingProperty("attributes", "attributes",
                reader)
                )
    }

    /**
     * Throws on a null value; wrap this adapter with nullSafe() to allow nulls.
     */
    override fun toJson(writer: JsonWriter, value: SuggestionResponseDetailDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    /**
     * 49 is the exact length: 21 for "GeneratedJsonAdapter(", 27 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("SuggestionResponseDetailDto").append(')')
        }
}
