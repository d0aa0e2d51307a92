/*
 * Converts YextAddressDto to and from a JSON object with five optional string fields, using
 * Moshi's streaming reader and writer. fromJson matches each key against a prebuilt options table
 * and hands every value to one shared nullable String adapter taken from the Moshi instance passed
 * in. toJson writes the same five keys in a fixed order.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class YextAddressDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YextAddressDto>() {
    /**
     * The index of each name fixes the branch in fromJson, so line1 is 0 and countryCode is 4; any
     * other key makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("line1", "city", "region",
            "postalCode", "countryCode")

    /**
     * The adapter is nullable, so a JSON null is accepted and simply leaves the field null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "line1")

    override fun fromJson(reader: JsonReader): YextAddressDto {
        var line1: String? = null
        var city: String? = null
        var region: String? = null
        var postalCode: String? = null
        var countryCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> line1 = stringAdapter.fromJson(reader)
                1 -> city = stringAdapter.fromJson(reader)
                2 -> region = stringAdapter.fromJson(reader)
                3 -> postalCode = stringAdapter.fromJson(reader)
                4 -> countryCode = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is nullable, so an empty object gives a DTO of nulls; a repeated key keeps
        // its last value.
        return YextAddressDto(
            line1 = line1,
            city = city,
            region = region,
            postalCode = postalCode,
            countryCode = countryCode
        )
    }

    override fun toJson(writer: JsonWriter, value: YextAddressDto?) {
        // A null DTO cannot be written directly; callers must use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("line1")
        stringAdapter.toJson(writer, value.line1)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("region")
        stringAdapter.toJson(writer, value.region)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("YextAddressDto").append(')')
    }
}
