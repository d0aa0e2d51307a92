/*
 * Reads and writes YextHoursDto with Moshi, using one nullable adapter for all seven weekday
 * entries. Every property is nullable and none has a default, so fromJson needs no bit mask or
 * reflective constructor. A day that is absent from the JSON, or present as null, stays null, and
 * the primary constructor is always called. toJson writes the seven days in fixed order from
 * monday to sunday.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YextHoursDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YextHoursDto>() {
    /**
     * Option indexes 0 through 6 follow monday to sunday and must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("monday", "tuesday",
        "wednesday", "thursday", "friday", "saturday", "sunday")

    /**
     * Reused for every day, since all seven properties share the type YextDayOfWeekDto?.
     */
    private val nullableYextDayOfWeekDtoAdapter: JsonAdapter<YextDayOfWeekDto?> =
        moshi.adapter(YextDayOfWeekDto::class.java, emptySet(), "monday")

    override fun fromJson(reader: JsonReader): YextHoursDto {
        var monday: YextDayOfWeekDto? = null
        var tuesday: YextDayOfWeekDto? = null
        var wednesday: YextDayOfWeekDto? = null
        var thursday: YextDayOfWeekDto? = null
        var friday: YextDayOfWeekDto? = null
        var saturday: YextDayOfWeekDto? = null
        var sunday: YextDayOfWeekDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped together with their values, and a repeated day overwrites
            // the earlier value, so its last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> monday = nullableYextDayOfWeekDtoAdapter.fromJson(reader)
                1 -> tuesday = nullableYextDayOfWeekDtoAdapter.fromJson(reader)
                2 -> wednesday = nullableYextDayOfWeekDtoAdapter.fromJson(reader)
                3 -> thursday = nullableYextDayOfWeekDtoAdapter.fromJson(reader)
                4 -> friday = nullableYextDayOfWeekDtoAdapter.fromJson(reader)
                5 -> saturday = nullableYextDayOfWeekDtoAdapter.fromJson(reader)
                6 -> sunday = nullableYextDayOfWeekDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return YextHoursDto(
                 monday = monday,
                 tuesday = tuesday,
                 wednesday = wednesday,
                 thursday = thursday,
                 friday = friday,
                 saturday = saturday,
                 sunday = sunday
        )
    }

    override fun toJson(writer: JsonWriter, value_: YextHoursDto?) {
        // Null values are meant to be handled by wrapping this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("monday")
        nullableYextDayOfWeekDtoAdapter.toJson(writer, value_.monday)
        writer.name("tuesday")
        nullableYextDayOfWeekDtoAdapter.toJson(writer, value_.tuesday)
        writer.name("wednesday")
        nullableYextDayOfWeekDtoAdapter.toJson(writer, value_.wednesday)
        writer.name("thursday")
        nullableYextDayOfWeekDtoAdapter.toJson(writer, value_.thursday)
        writer.name("friday")
        nullableYextDayOfWeekDtoAdapter.toJson(writer, value_.friday)
        writer.name("saturday")
        nullableYextDayOfWeekDtoAdapter.toJson(writer, value_.saturday)
        writer.name("sunday")
        nullableYextDayOfWeekDtoAdapter.toJson(writer, value_.sunday)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the result: 21 for the prefix, 12 for "YextHoursDto" and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("YextHoursDto").append(')')
    }
}
