/*
 * Maps CartSubstitutionAttributesDto to a JSON object that holds a "cartItems" array. Each element
 * is handled by the CartSubstitutionItemDto adapter obtained from Moshi. The list is required when
 * reading: a null or absent array throws. toJson always emits the key.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartSubstitutionAttributesDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CartSubstitutionAttributesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cartItems")

    /**
     * The parameterized List type lets Moshi pick its collection adapter, which then applies the
     * item adapter to each element.
     */
    private val itemsAdapter: JsonAdapter<List<CartSubstitutionItemDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    CartSubstitutionItemDto::class.java), emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(CartSubstitutionAttributesDto)"

    override fun fromJson(reader: JsonReader): CartSubstitutionAttributesDto {
        var items: List<CartSubstitutionItemDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null array throws. An empty array [] is accepted and gives an empty
                // list.
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "cartItems", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when "cartItems" is missing; the error names both the Kotlin property items and
        // the JSON key.
        return CartSubstitutionAttributesDto(
                items = items ?: throw Util.missingProperty("items", "cartItems", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CartSubstitutionAttributesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartItems")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
