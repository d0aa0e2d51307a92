/*
 * Maps the sales-unit object, which carries only an optional integer id, between JSON and
 * CartItemSalesUnit. fromJson keeps the last id seen and skips every other key, and it leaves id
 * null when the key is absent or null. toJson writes the single id key.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartItemSalesUnitJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemSalesUnit>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
        )

    private val idAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * Capacity 39: 21 prefix characters, 17 of CartItemSalesUnit and 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("CartItemSalesUnit").append(')')
        }

    override fun fromJson(reader: JsonReader): CartItemSalesUnit {
        var id: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.idAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartItemSalesUnit(
            id = id,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CartItemSalesUnit?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(
            writer,
            value.id,
        )
        writer.endObject()
    }
}
