/*
 * Converts MerchantDto to and from a JSON object with Moshi. fromJson walks the object's keys and
 * matches each one by index against the options table. It collects values into local nullable
 * variables and builds the DTO only after the whole object is consumed, failing if any required
 * key is absent. toJson writes all nine keys in a fixed order through the same three delegate
 * adapters, which are created once in the constructor.
 */
package com.melretro.data.merchant.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MerchantDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MerchantDto>() {

    /**
     * Key order here defines the indices that selectName returns and that the when branches in
     * fromJson match; for example "zipCode" is index 7, so reordering this list without
     * renumbering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "address",
        "latitude",
        "longitude",
        "city",
        "countryIsoCode",
        "regionIsoCode",
        "zipCode",
        "type"
    )

    /**
     * One String adapter serves all six text fields; the last argument only names the field in
     * lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Requested for the boxed Double type so a JSON null reads as null instead of failing;
     * latitude and longitude both use it.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    private val typeAdapter: JsonAdapter<MerchantType> = moshi.adapter(MerchantType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): MerchantDto {

        reader.beginObject()
        var id: String? = null
        var address: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var city: String? = null
        var countryIsoCode: String? = null
        var regionIsoCode: String? = null
        var zipCode: String? = null
        var type: MerchantType? = null
        // Loops until the object has no more keys; a key seen twice keeps its last value because
        // each branch overwrites the local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Index -1 means the key is not in options, so both its name and value are
                    // skipped and unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // while an absent key is reported later by missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "address",
                        "address",
                        reader
                    )
                }
                2 -> {
                    // Latitude and longitude treat null and absence alike and stay null.
                    latitude = doubleAdapter.fromJson(reader)
                }
                3 -> longitude = doubleAdapter.fromJson(reader)
                4 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "city",
                        "city",
                        reader
                    )
                }
                5 -> {
                    countryIsoCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("countryIsoCode", "countryIsoCode", reader)
                }
                6 -> {
                    regionIsoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "regionIsoCode",
                        "regionIsoCode",
                        reader
                    )
                }
                7 -> {
                    zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "zipCode",
                        "zipCode",
                        reader
                    )
                }
                8 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Required locals still null here were never present; for example an object without
        // "zipCode" reaches this point and throws the missingProperty JsonDataException for
        // zipCode.
        return MerchantDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            latitude = latitude,
            longitude = longitude,
            city = city ?: throw Util.missingProperty("city", "city", reader),
            countryIsoCode = countryIsoCode ?: throw Util.missingProperty(
                "countryIsoCode",
                "countryIsoCode",
                reader
            ),
            regionIsoCode = regionIsoCode ?: throw Util.missingProperty(
                "regionIsoCode",
                "regionIsoCode",
                reader
            ),
            zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MerchantDto?) {
        // A null DTO is rejected; callers that need nullable output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("countryIsoCode")
        stringAdapter.toJson(writer, value.countryIsoCode)
        writer.name("regionIsoCode")
        stringAdapter.toJson(writer, value.regionIsoCode)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value.zipCode)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MerchantDto)"
    }
}
