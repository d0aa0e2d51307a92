/*
 * Reads and writes CartResponseIncludedDto as a JSON object with one required "type" string.
 * fromJson keeps the last "type" value it sees and ignores other keys. It always constructs
 * CartResponseIncludedDto itself, never a subclass, so any fields a subclass adds are neither read
 * nor written here.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartResponseIncludedDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CartResponseIncludedDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(CartResponseIncludedDto)"

    override fun fromJson(reader: JsonReader): CartResponseIncludedDto {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A "type" that is present but null throws. A repeated key overwrites the earlier
                // value.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "type" is absent, missingProperty is thrown; this type has no default.
        return CartResponseIncludedDto(
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CartResponseIncludedDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
