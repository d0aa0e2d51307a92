/*
 * Reads and writes YextOpenIntervalsDto as a JSON object with keys start and end, both nullable.
 * Neither property has a default, so fromJson needs no bit mask or reflection. An absent key and a
 * JSON null both leave the field null, and a repeated key keeps its last value.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YextOpenIntervalsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YextOpenIntervalsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end")
    /**
     * One nullable string adapter is shared by start and end.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "start")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("YextOpenIntervalsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): YextOpenIntervalsDto {
        var start: String? = null
        var end: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    start = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    end = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName leaves an unknown name unread, so it is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return YextOpenIntervalsDto(
            start = start,
            end = end
        )
    }

    override fun toJson(writer: JsonWriter, value: YextOpenIntervalsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always named; whether a null value is emitted depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("start")
        nullableStringAdapter.toJson(writer, value.start)

        writer.name("end")
        nullableStringAdapter.toJson(writer, value.end)

        writer.endObject()
    }
}
