/*
 * Maps AddressDto to and from JSON using two shared delegate adapters. One string adapter serves
 * the five text fields, and one boxed Double adapter serves latitude and longitude. fromJson
 * matches keys against a fixed options table by index, so the order of names there must stay
 * aligned with the numbered when branches. Every property is nullable, so no presence or null
 * checks are made, and any combination of keys, including {}, yields an AddressDto.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AddressDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressDto>() {
    /**
     * Positions 0 to 6 here are the branch numbers in fromJson. "address1" at position 0 feeds the
     * address property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address1", "city",
        "zipCode", "countryIsoCode", "regionIsoCode", "latitude", "longitude")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "address")

    /**
     * javaObjectType asks for java.lang.Double rather than the primitive double, so the result can
     * hold null.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    override fun fromJson(reader: JsonReader): AddressDto {
        var address: String? = null
        var city: String? = null
        var zipCode: String? = null
        var countryIsoCode: String? = null
        var regionIsoCode: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key keeps its last value, since each branch simply reassigns.
                0 -> address = stringAdapter.fromJson(reader)
                1 -> city = stringAdapter.fromJson(reader)
                2 -> zipCode = stringAdapter.fromJson(reader)
                3 -> countryIsoCode = stringAdapter.fromJson(reader)
                4 -> regionIsoCode = stringAdapter.fromJson(reader)
                5 -> latitude = doubleAdapter.fromJson(reader)
                6 -> longitude = doubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared stay null. For example, {"latitude":1.5} gives an AddressDto
        // with only latitude set.
        return AddressDto(
            address = address,
            city = city,
            zipCode = zipCode,
            countryIsoCode = countryIsoCode,
            regionIsoCode = regionIsoCode,
            latitude = latitude,
            longitude = longitude
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is emitted, even for null properties. Whether a name with a null value reaches
        // the output depends on the writer's serializeNulls setting.
        writer.name("address1")
        stringAdapter.toJson(writer, value_.address)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.name("countryIsoCode")
        stringAdapter.toJson(writer, value_.countryIsoCode)
        writer.name("regionIsoCode")
        stringAdapter.toJson(writer, value_.regionIsoCode)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    /**
     * 32 = 21 + 10 + 1, the exact length of the string built below.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("AddressDto").append(')')
        }
}
