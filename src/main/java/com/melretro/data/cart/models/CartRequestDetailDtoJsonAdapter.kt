/*
 * Reads and writes CartRequestDetailDto with Moshi's streaming API, mapping the JSON key
 * attributes to the cartRequestAttributesDto property. The attributes value goes to the adapter
 * Moshi supplies for CartRequestAttributesDto, so parsing recurses into that object's own rules.
 * Both fields are required. Reading rejects an explicit null as soon as it is read and an absent
 * key after the object closes.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CartRequestDetailDtoJsonAdapter(moshi:Moshi) : JsonAdapter<CartRequestDetailDto>() {
    private val options = JsonReader.Options.of("type", "attributes")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val cartRequestAttributesDtoAdapter: JsonAdapter<CartRequestAttributesDto> = moshi.adapter(CartRequestAttributesDto::class.java, emptySet(), "cartRequestAttributesDto")
    override fun fromJson(reader: JsonReader): CartRequestDetailDto {
        reader.beginObject()
        var type:String? = null
        var cartRequestAttributesDto:CartRequestAttributesDto? = null
        while (reader.hasNext()) {
            // Keys are matched by their position in options, where 0 is type and 1 is attributes.
            // Any other key is skipped along with its whole value, so extra fields are tolerated.
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // The error carries both the Kotlin property name and the JSON key, because the
                // two differ for this field.
                1 -> cartRequestAttributesDto = cartRequestAttributesDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartRequestAttributesDto", "attributes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartRequestDetailDto(type ?: throw Util.missingProperty("type", "type", reader), cartRequestAttributesDto ?: throw Util.missingProperty("cartRequestAttributesDto", "attributes", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CartRequestDetailDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("attributes")
        cartRequestAttributesDtoAdapter.toJson(writer, value_.cartRequestAttributesDto)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("CartRequestDetailDto").append(')') }
}
