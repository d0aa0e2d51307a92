/*
 * Converts AttributesByIdDto to and from a JSON object. Its addresses array is decoded through a
 * list adapter built for AddressDto elements. The property is nullable, so fromJson neither
 * requires the key nor rejects null for it.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AttributesByIdDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttributesByIdDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("addresses")

    /**
     * Each list element goes through whichever adapter Moshi resolves for AddressDto.
     */
    private val listAdapter: JsonAdapter<List<AddressDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AddressDto::class.java),
            emptySet(), "addresses")

    override fun fromJson(reader: JsonReader): AttributesByIdDto {
        var addresses: List<AddressDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {} and {"addresses": null} both produce addresses = null. A repeated key keeps
                // the last list.
                0 -> addresses = listAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AttributesByIdDto(
            addresses = addresses
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttributesByIdDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addresses")
        // A null addresses value is handed unchanged to the list adapter.
        listAdapter.toJson(writer, value_.addresses)
        writer.endObject()
    }

    /**
     * 39 = 21 + 17 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AttributesByIdDto").append(')')
        }
}
