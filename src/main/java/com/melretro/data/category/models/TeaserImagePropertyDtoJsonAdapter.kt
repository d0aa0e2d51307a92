/*
 * Converts JSON objects with ratio and renditions keys to and from TeaserImagePropertyDto through
 * Moshi delegate adapters. fromJson matches keys against the options table and keeps each decoded
 * value in a nullable local. Once endObject has run it builds the DTO, throwing if either key was
 * absent. toJson writes ratio and then renditions, with the list serialized element by element by
 * whatever adapter Moshi resolves for RenditionsDto.
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeaserImagePropertyDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeaserImagePropertyDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("ratio", "renditions")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "ratio")

    /**
     * The parameterized type asks Moshi for a List<RenditionsDto> adapter, which delegates each
     * array element to the adapter registered for RenditionsDto.
     */
    private val renditionsAdapter: JsonAdapter<List<RenditionsDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RenditionsDto::class.java),
            emptySet(),
            "renditions",
        )

    override fun fromJson(reader: JsonReader): TeaserImagePropertyDto {
        var ratio: Double? = null
        var renditions: List<RenditionsDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The ratio is read as a double, so a JSON number like 1.5 or 16 is accepted,
                // while an explicit null throws.
                0 ->
                    ratio = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ratio",
                            "ratio",
                            reader,
                        )
                // An empty array yields an empty list and passes, but a null array throws here.
                1 ->
                    renditions =
                        renditionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "renditions",
                            "renditions",
                            reader,
                        )
            }
        }
        reader.endObject()
        // Both fields are required, so an object with only ratio fails on renditions with a
        // missing-property error.
        return TeaserImagePropertyDto(
            ratio = ratio ?: throw Util.missingProperty("ratio", "ratio", reader),
            renditions =
                renditions ?: throw Util.missingProperty(
                    "renditions",
                    "renditions",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TeaserImagePropertyDto?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Output always uses ratio, renditions order, whatever order the input had.
        writer.beginObject()
        writer.name("ratio")
        doubleAdapter.toJson(writer, value.ratio)
        writer.name("renditions")
        renditionsAdapter.toJson(writer, value.renditions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeaserImagePropertyDto)"
}
