/*
 * Reads and writes MerchantDataDto for Moshi. fromJson walks one object, matching id, address and
 * distance by index and skipping other keys. None of them is required, so unset fields stay null.
 * toJson writes all three names in a fixed order. The address object goes through Moshi's adapter
 * for AddressDto, resolved once at construction.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MerchantDataDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MerchantDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "address",
        "distance"
    )

    /**
     * One String adapter serves both id and distance, though only id is named in the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "id"
    )

    private val addressAdapter: JsonAdapter<AddressDto?> =
        moshi.adapter<AddressDto?>(
            AddressDto::class.java, emptySet(), "address"
        )

    override fun fromJson(reader: JsonReader): MerchantDataDto {
        reader.beginObject()

        var id: String? = null
        var address: AddressDto? = null
        var distance: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> address = addressAdapter.fromJson(reader)
                // Moshi's String adapter reads with nextString, so a JSON number like 1.5 arrives
                // as the string "1.5".
                2 -> distance = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MerchantDataDto(
            id = id,
            address = address,
            distance = distance
        )
    }

    override fun toJson(writer: JsonWriter, value_: MerchantDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("distance")
        stringAdapter.toJson(writer, value_.distance)
        writer.endObject()
    }

    /**
     * The capacity 37 is exact: 21 prefix characters, 15 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MerchantDataDto").append(')')
    }
}
