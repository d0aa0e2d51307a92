/*
 * Reads and writes ShippingAddressDto through Moshi, using one String adapter shared by all seven
 * keys. Every property is nullable, so fromJson never throws for absent or null values. Each local
 * starts as null, is set when its key matches, and passes straight into the constructor. Unknown
 * keys are skipped, and a repeated key keeps its last value. toJson writes all seven keys in a
 * fixed order, nulls included.
 */
package com.melretro.data.orders.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShippingAddressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingAddressDto>() {
    /**
     * Each name's position is its branch number in fromJson; for example "zipCode" is 5, so this
     * list and the branches must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstName",
        "lastName",
        "address1",
        "address2",
        "city",
        "zipCode",
        "regionIsoCode",
    )

    /**
     * One adapter serves every key because all seven properties share the type String?.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): ShippingAddressDto {
        var firstName: String? = null
        var lastName: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var zipCode: String? = null
        var regionIsoCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                2 -> address1 = stringAdapter.fromJson(reader)
                3 -> address2 = stringAdapter.fromJson(reader)
                4 -> city = stringAdapter.fromJson(reader)
                5 -> zipCode = stringAdapter.fromJson(reader)
                6 -> regionIsoCode = stringAdapter.fromJson(reader)
                else -> {
                    // Unmatched keys come back as -1 with the name still pending, so both the name
                    // and the value are consumed before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ShippingAddressDto(
            firstName = firstName,
            lastName = lastName,
            address1 = address1,
            address2 = address2,
            city = city,
            zipCode = zipCode,
            regionIsoCode = regionIsoCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShippingAddressDto?) {
        // A null address is rejected rather than written as JSON null; calling nullSafe() on this
        // adapter is the way to handle nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("address1")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        stringAdapter.toJson(writer, value_.address2)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.name("regionIsoCode")
        stringAdapter.toJson(writer, value_.regionIsoCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ShippingAddressDto)"
}
