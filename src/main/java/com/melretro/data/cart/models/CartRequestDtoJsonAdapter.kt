/*
 * Converts the top-level CartRequestDto by reading and writing a single-key object. The value
 * under data is delegated to the adapter Moshi returns for CartRequestDetailDto. That adapter in
 * turn delegates attributes, so one call here parses or writes the whole request tree. Reading
 * tolerates unknown keys but fails if data is null or absent.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CartRequestDtoJsonAdapter(moshi:Moshi) : JsonAdapter<CartRequestDto>() {
    private val options = JsonReader.Options.of("data")

    private val cartRequestDetailDtoAdapter: JsonAdapter<CartRequestDetailDto> = moshi.adapter(CartRequestDetailDto::class.java, emptySet(), "cartRequestDetailDto")

    override fun fromJson(reader: JsonReader): CartRequestDto {
        reader.beginObject()
        var cartRequestDetailDto: CartRequestDetailDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cartRequestDetailDto = cartRequestDetailDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartRequestDetailDto", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Passing the reader lets the thrown error report the path in the document where reading
        // stopped.
        return CartRequestDto(cartRequestDetailDto ?: throw Util.missingProperty("cartRequestDetailDto", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CartRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        cartRequestDetailDtoAdapter.toJson(writer, value_.cartRequestDetailDto)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("CartRequestDto").append(')') }
}
