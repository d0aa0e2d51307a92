/*
 * Converts CartResponseDto to and from JSON with Moshi. It reads only the "data" key and passes
 * the list's elements to an adapter that Moshi resolves for CartResponseDetailDto. fromJson walks
 * the object once, keeps the list, skips every other key, then builds the DTO. toJson always
 * writes exactly one "data" entry.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartResponseDto>() {
    /**
     * The option table lets selectName return 0 for "data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val detailsAdapter: JsonAdapter<List<CartResponseDetailDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CartResponseDetailDto::class.java),
                emptySet(), "cartResponseDetailDto")

    override fun toString(): String = "GeneratedJsonAdapter(CartResponseDto)"

    override fun fromJson(reader: JsonReader): CartResponseDto {
        var details: List<CartResponseDetailDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "data" fails here at once, not later as a missing property. A
                // repeated "data" key overwrites the earlier list.
                0 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartResponseDetailDto", "data", reader)
                -1 -> {
                    // Unknown keys are consumed with their whole value, so nested objects in them
                    // cannot upset the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws if "data" never appeared. For example, {} fails here, while {"data":[]} yields an
        // empty list.
        return CartResponseDto(
            cartResponseDetailDto = details ?: throw Util.missingProperty(
                    "cartResponseDetailDto", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CartResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        detailsAdapter.toJson(writer, value.cartResponseDetailDto)
        writer.endObject()
    }
}
