/*
 * Reads and writes DeliveryFullAddressesDto, whose single required property "data" holds an array
 * of DeliveryFullAddressDto. The element type is built with Types.newParameterizedType, so Moshi
 * supplies a list adapter that hands each array element to the DeliveryFullAddressDto adapter.
 */
package com.melretro.data.deliverysearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused", "ArrayInDataClass", "RemoveRedundantQualifierName",
    "UnusedImport"
)
class DeliveryFullAddressesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryFullAddressesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listAdapter: JsonAdapter<List<DeliveryFullAddressDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            DeliveryFullAddressDto::class.java), emptySet(), "deliveryFullAddressDtoList")

    override fun fromJson(reader: JsonReader): DeliveryFullAddressesDto {
        reader.beginObject()
        var deliveryFullAddressDtoList: List<DeliveryFullAddressDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "data" fails at once with a JsonDataException naming
                // both the property and the JSON key, while an empty array is accepted as an empty
                // list.
                0 -> deliveryFullAddressDtoList = listAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("deliveryFullAddressDtoList", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs after the loop, so an object with no "data" key at all fails here as a
        // missing property.
        return DeliveryFullAddressesDto(
            deliveryFullAddressDtoList = deliveryFullAddressDtoList ?: throw
                Util.missingProperty("deliveryFullAddressDtoList", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryFullAddressesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value.deliveryFullAddressDtoList)
        writer.endObject()
    }

    /**
     * 46 is the exact length: 21 prefix characters, 24 for the type name and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DeliveryFullAddressesDto").append(')')
    }
}
