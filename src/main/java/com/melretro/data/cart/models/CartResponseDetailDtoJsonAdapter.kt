/*
 * Reads and writes CartResponseDetailDto, a JSON object holding an attributes object and a string
 * id. The nested attributes go through the CartResponseAttributesDto adapter obtained from Moshi.
 * fromJson skips unknown keys and fails at once on a JSON null for either field. A field whose key
 * never appears fails after the object closes.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartResponseDetailDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartResponseDetailDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("attributes", "id")
    private val cartResponseAttributesDtoAdapter: JsonAdapter<CartResponseAttributesDto> =
        moshi.adapter(
            CartResponseAttributesDto::class.java,
            emptySet(),
            "cartResponseAttributesDto"
        )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CartResponseDetailDto)"
    }

    override fun fromJson(reader: JsonReader): CartResponseDetailDto {
        reader.beginObject()
        var attributes: CartResponseAttributesDto? = null
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null or missing required field inside attributes throws from the nested
                    // adapter, so the whole detail object fails.
                    attributes = cartResponseAttributesDtoAdapter.fromJson(reader)
                    if (attributes == null) {
                        throw Util.unexpectedNull(
                            "cartResponseAttributesDto",
                            "attributes",
                            reader
                        )
                    }
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // attributes is checked before id, so an object missing both reports attributes.
        if (attributes == null) {
            throw Util.missingProperty("cartResponseAttributesDto", "attributes", reader)
        } else if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else {
            return CartResponseDetailDto(attributes, id)
        }
    }

    /**
     * Writes attributes before id regardless of input order. A null value throws, as in the
     * attributes adapter.
     */
    override fun toJson(writer: JsonWriter, value: CartResponseDetailDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        cartResponseAttributesDtoAdapter.toJson(writer, value.cartResponseAttributesDto)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
