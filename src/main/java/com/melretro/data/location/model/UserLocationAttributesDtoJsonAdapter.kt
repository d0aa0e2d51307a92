/*
 * Converts UserLocationAttributesDto to and from a JSON object by hand, without reflection.
 * fromJson matches each key against options and parses its value with the string or double adapter
 * into a nullable local. It builds the DTO only after the object is closed. toJson writes the nine
 * keys in a fixed order. Both directions use the same JSON names as the DTO's @Json annotations,
 * so renaming a key on one side alone breaks round trips.
 */
package com.melretro.data.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserLocationAttributesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserLocationAttributesDto>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * in fromJson: "city" gives 2 and "longitude" gives 8.
     */
    val options = JsonReader.Options.of("streetNumber",
        "streetName",
        "city",
        "province",
        "postalCode",
        "countryCode",
        "distance",
        "latitude",
        "longitude")

    /**
     * One adapter serves all seven text fields; the last argument only labels the field in Moshi's
     * messages.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "streetNumber")

    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "latitude")

    /**
     * A key that is present with a JSON null throws at once through unexpectedNull. A key that
     * never appears is caught after the loop through missingProperty. If a key repeats, the last
     * value wins.
     */
    override fun fromJson(reader: JsonReader): UserLocationAttributesDto? {
        reader.beginObject()
        var streetNumber: String? = null
        var streetName: String? = null
        var city: String? = null
        var province: String? = null
        var postalCode: String? = null
        var countryCode: String? = null
        var distance: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> streetNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetNumber",
                    "streetNumber", reader)
                1 -> streetName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetName",
                    "streetName", reader)
                2 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                    "city", reader)
                3 -> province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province",
                    "province", reader)
                4 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode",
                    "postalCode", reader)
                5 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
                    "countryCode", reader)
                6 -> distance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance",
                    "distance", reader)
                7 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                    "latitude", reader)
                8 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                    "longitude", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field still null here was absent. For example, an object without "distance" throws
        // missingProperty for distance even if all eight other keys were read.
        return UserLocationAttributesDto(
            streetNumber = streetNumber ?: throw Util.missingProperty("streetNumber", "streetNumber",
                    reader),
            streetName = streetName ?: throw Util.missingProperty("streetName", "streetName", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            province = province ?: throw Util.missingProperty("province", "province", reader),
            postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
            distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    /**
     * Null is rejected here rather than written; wrapping the adapter with nullSafe() deals with
     * null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value: UserLocationAttributesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("streetNumber")
        stringAdapter.toJson(writer, value.streetNumber)
        writer.name("streetName")
        stringAdapter.toJson(writer, value.streetName)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("province")
        stringAdapter.toJson(writer, value.province)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("distance")
        stringAdapter.toJson(writer, value.distance)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    /**
     * The capacity 47 is the exact length of "GeneratedJsonAdapter(UserLocationAttributesDto)": 21
     * + 25 + 1 characters.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("UserLocationAttributesDto").append(')')
        }
}
