/*
 * Maps DeliveryFullAddressDto to and from a JSON object whose only recognised property is
 * "attributes", and hands that nested object to the adapter Moshi provides for
 * DeliveryFullAddressAttributesDto.
 */
package com.melretro.data.deliverysearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused", "ArrayInDataClass", "RemoveRedundantQualifierName",
    "UnusedImport"
)
class DeliveryFullAddressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryFullAddressDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes")

    /**
     * The nested adapter is typed nullable, so a missing or null "attributes" leaves the value
     * null instead of failing.
     */
    private val attributesAdapter: JsonAdapter<DeliveryFullAddressAttributesDto?> =
        moshi.adapter(DeliveryFullAddressAttributesDto::class.java, emptySet(),
            "deliveryFullAddressAttributesDto")

    override fun fromJson(reader: JsonReader): DeliveryFullAddressDto {
        reader.beginObject()
        var attributes: DeliveryFullAddressAttributesDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> attributes = attributesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The attributes are passed by position, so they must stay the constructor's first
        // argument.
        return DeliveryFullAddressDto(
            attributes,
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryFullAddressDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        // On output the deliveryFullAddressAttributesDto property is written back under the same
        // "attributes" name that fromJson reads.
        attributesAdapter.toJson(writer, value.deliveryFullAddressAttributesDto)
        writer.endObject()
    }

    /**
     * Capacity 44 equals 21 prefix characters, 22 for the type name and one for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DeliveryFullAddressDto").append(')')
    }
}
