/*
 * Converts CartIncludedConcreteProductDto to and from JSON through the id and attributes keys and
 * skips every other key. The id is required, while attributes may be null or absent. The type
 * string comes from the class's superclass call, not from the JSON.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartIncludedConcreteProductDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartIncludedConcreteProductDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val attributesAdapter: JsonAdapter<CartIncludedConcreteProductAttributes?> = moshi.adapter(
        CartIncludedConcreteProductAttributes::class.java, emptySet(), "data"
    )

    override fun fromJson(reader: JsonReader): CartIncludedConcreteProductDto {
        reader.beginObject()
        var id: String? = null
        var attributes: CartIncludedConcreteProductAttributes? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null id fails here with unexpectedNull. An absent id is a different case
                // and fails after the loop with missingProperty.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> attributes = attributesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // attributes stays null when its key is missing or null, so data ends up null rather than
        // causing an error.
        return CartIncludedConcreteProductDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            data = attributes
        )
    }

    override fun toJson(writer: JsonWriter, value: CartIncludedConcreteProductDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 52 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(CartIncludedConcreteProductDto)") }
}
