/*
 * Reads and writes YextDistancesDto as a JSON object of one string and two numbers, all optional.
 * fromJson matches keys against a fixed options table and sends values to a shared nullable String
 * adapter or a shared nullable Double adapter. Unknown keys are skipped. toJson writes the three
 * keys in declaration order.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YextDistancesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YextDistancesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "distanceMiles",
            "distanceKilometers")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * javaObjectType asks for the boxed Double, so a JSON null is read as null instead of being
     * rejected.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "distanceMiles")

    override fun fromJson(reader: JsonReader): YextDistancesDto {
        var id: String? = null
        var distanceMiles: Double? = null
        var distanceKilometers: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: id is 0, distanceMiles is 1 and distanceKilometers
            // is 2, and both distances share doubleAdapter.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> distanceMiles = doubleAdapter.fromJson(reader)
                2 -> distanceKilometers = doubleAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so missing keys leave nulls; a repeated key keeps the last value
        // read.
        return YextDistancesDto(
            id = id,
            distanceMiles = distanceMiles,
            distanceKilometers = distanceKilometers
        )
    }

    override fun toJson(writer: JsonWriter, value: YextDistancesDto?) {
        // A null DTO cannot be written directly; callers must use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("distanceMiles")
        doubleAdapter.toJson(writer, value.distanceMiles)
        writer.name("distanceKilometers")
        doubleAdapter.toJson(writer, value.distanceKilometers)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("YextDistancesDto").append(')')
    }
}
