/*
 * Reads and writes the included cart-item wrapper, whose only handled JSON key, attributes, is
 * passed to the Moshi adapter for CartIncludedItemAttributes and stored as data. Any other key,
 * including a type key, is skipped on read, and toJson writes only attributes. The type string
 * therefore comes from the CartIncludedItemDto constructor and never from the JSON.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CartIncludedItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartIncludedItemDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "attributes",
        )

    private val attributesAdapter: JsonAdapter<CartIncludedItemAttributes> =
        moshi.adapter(
            CartIncludedItemAttributes::class.java,
            emptySet(),
            "data",
        )

    /**
     * Capacity 41 equals 21 characters of prefix, 19 of CartIncludedItemDto and 1 closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("CartIncludedItemDto").append(')')
        }

    override fun fromJson(reader: JsonReader): CartIncludedItemDto {
        var attributes: CartIncludedItemAttributes? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    attributes = this.attributesAdapter.fromJson(reader)
                    // Both an explicit null and an absent attributes key fail: the first here with
                    // unexpectedNull, the second after the loop with missingProperty. Both report
                    // the property as data_ and the JSON key as attributes.
                    if (attributes == null) {
                        throw unexpectedNull(
                            "data_",
                            "attributes",
                            reader,
                        )
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartIncludedItemDto(
            data =
                attributes
                    ?: throw missingProperty(
                        "data_",
                        "attributes",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CartIncludedItemDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        this.attributesAdapter.toJson(
            writer,
            value.data,
        )
        writer.endObject()
    }
}
