/*
 * Converts TimeSlotDto to and from JSON objects field by field with Moshi's streaming reader and
 * writer. Both fields are optional, so reading never fails on a missing key, and one shared string
 * adapter handles both fields.
 */
package com.melretro.data.orders.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimeSlotDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TimeSlotDto>() {
    /**
     * The key order here sets the indexes that selectName returns: 0 is timeIntervalDisplay and 1
     * is dateDisplay.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeIntervalDisplay", "dateDisplay")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "timeIntervalDisplay")

    override fun fromJson(reader: JsonReader): TimeSlotDto {
        var timeIntervalDisplay: String? = null
        var dateDisplay: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier read, so the last occurrence wins.
                0 -> timeIntervalDisplay = stringAdapter.fromJson(reader)
                1 -> dateDisplay = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value; for example, {"extra":5} is dropped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeSlotDto(timeIntervalDisplay, dateDisplay)
    }

    /**
     * Throws rather than writing JSON null for a null TimeSlotDto; null fields are passed on to
     * the string adapter.
     */
    override fun toJson(writer: JsonWriter, value: TimeSlotDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeIntervalDisplay")
        stringAdapter.toJson(writer, value.timeIntervalDisplay)
        writer.name("dateDisplay")
        stringAdapter.toJson(writer, value.dateDisplay)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(TimeSlotDto)"
}
