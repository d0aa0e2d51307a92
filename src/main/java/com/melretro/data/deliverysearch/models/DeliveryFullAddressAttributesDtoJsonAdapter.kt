/*
 * Converts DeliveryFullAddressAttributesDto to and from a JSON object of nine string properties
 * using Moshi. One nullable String adapter, fetched once at construction, serves every property in
 * both directions. fromJson walks the object name by name, maps each known name through the option
 * table to a local variable, and then builds the DTO from those locals. toJson writes all nine
 * properties in a fixed order.
 */
package com.melretro.data.deliverysearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused", "ArrayInDataClass", "RemoveRedundantQualifierName",
    "UnusedImport"
)
class DeliveryFullAddressAttributesDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeliveryFullAddressAttributesDto>() {
    /**
     * The position of each name is the index selectName returns, so inserting a name here means
     * renumbering the when branches below; for example "zipCode" is 5 and "longitude" is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "addressLine1", "addressLine2",
        "city", "state", "zipCode", "country", "latitude", "longitude")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): DeliveryFullAddressAttributesDto {
        reader.beginObject()
        var id: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var country: String? = null
        var latitude: String? = null
        var longitude: String? = null
        // A property absent from the JSON leaves its local null, and a repeated name overwrites
        // the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> addressLine1 = stringAdapter.fromJson(reader)
                2 -> addressLine2 = stringAdapter.fromJson(reader)
                3 -> city = stringAdapter.fromJson(reader)
                4 -> state = stringAdapter.fromJson(reader)
                5 -> zipCode = stringAdapter.fromJson(reader)
                6 -> country = stringAdapter.fromJson(reader)
                // The String adapter reads with nextString, so a numeric coordinate such as 12.5
                // arrives as the text "12.5".
                7 -> latitude = stringAdapter.fromJson(reader)
                8 -> longitude = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, or the next hasNext and
                    // selectName calls would start on the wrong token.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryFullAddressAttributesDto(
            id = id,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            city = city,
            state = state,
            zipCode = zipCode,
            country = country,
            latitude = latitude,
            longitude = longitude,
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryFullAddressAttributesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value.addressLine1)
        writer.name("addressLine2")
        stringAdapter.toJson(writer, value.addressLine2)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value.zipCode)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("latitude")
        stringAdapter.toJson(writer, value.latitude)
        // Each null property passes through the writer's null handling, so whether its name is
        // written depends on the serializeNulls setting.
        writer.name("longitude")
        stringAdapter.toJson(writer, value.longitude)
        writer.endObject()
    }

    /**
     * 54 is the exact length of the result: 21 characters of prefix, 32 of type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("DeliveryFullAddressAttributesDto").append(')')
    }
}
