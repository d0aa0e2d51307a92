/*
 * Reads and writes YextResponseGeo as a JSON object whose single required key, coordinate, is
 * handed to the YextCoordinateDto adapter. Unknown keys are skipped, and a repeated coordinate
 * keeps the last one read.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class YextResponseGeoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YextResponseGeo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coordinate")
    private val yextCoordinateDtoAdapter: JsonAdapter<YextCoordinateDto> =
        moshi.adapter<YextCoordinateDto>(YextCoordinateDto::class.java, emptySet(), "coordinate")

    /**
     * Capacity 37 is the exact length of the result: 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("YextResponseGeo").append(')')
    }

    override fun fromJson(reader: JsonReader): YextResponseGeo {
        var coordinate: YextCoordinateDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coordinate = yextCoordinateDtoAdapter.fromJson(reader)
                    // A JSON null here fails with an unexpected-null error naming coordinate.
                    if (coordinate == null) {
                        throw Util.unexpectedNull("coordinate", "coordinate", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key reaches this point with coordinate still null and fails with a
        // missing-property error, distinct from the explicit-null case.
        return YextResponseGeo(
            coordinate = coordinate ?: throw Util.missingProperty("coordinate", "coordinate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: YextResponseGeo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("coordinate")
        yextCoordinateDtoAdapter.toJson(writer, value.coordinate)

        writer.endObject()
    }
}
