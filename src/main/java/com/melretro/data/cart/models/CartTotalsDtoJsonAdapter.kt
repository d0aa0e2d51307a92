/*
 * Converts between JSON and CartTotalsDto, whose only field, formattedSubtotal, must be present
 * and non-null. fromJson walks the object key by key, ignores keys it does not know and checks for
 * the missing field only after the closing brace. toJson writes that one key.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartTotalsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CartTotalsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("formattedSubtotal")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "formattedSubtotal")
    override fun fromJson(reader: JsonReader): CartTotalsDto {
        var formattedSubtotal: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    formattedSubtotal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formattedSubtotal", "formattedSubtotal", reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped to keep the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartTotalsDto(
				formattedSubtotal = formattedSubtotal ?: throw Util.missingProperty("formattedSubtotal", "formattedSubtotal", reader)
				)
    }
    override fun toJson(writer: JsonWriter, value: CartTotalsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formattedSubtotal")
        stringAdapter.toJson(writer, value.formattedSubtotal)
        writer.endObject()
    }
    /**
     * The capacity of 35 is the exact length of the result: 21 characters for the prefix, 13 for
     * CartTotalsDto and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CartTotalsDto").append(')')
    }
}
