/*
 * Serializes CartSubstitutionRequestDto as {"data": {...}} and parses it back, passing the inner
 * object to the CartSubstitutionDetailDto adapter that Moshi supplies. Writing nests the adapters:
 * this one, then the detail adapter, then the attributes adapter, then the item adapter.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartSubstitutionRequestDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CartSubstitutionRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val detailAdapter: JsonAdapter<CartSubstitutionDetailDto> =
            moshi.adapter(CartSubstitutionDetailDto::class.java, emptySet(), "cartSubstitutionDetailDto")

    override fun toString(): String = "GeneratedJsonAdapter(CartSubstitutionRequestDto)"

    override fun fromJson(reader: JsonReader): CartSubstitutionRequestDto {
        var detail: CartSubstitutionDetailDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "data" throws at once. A later duplicate "data" replaces the earlier one.
                0 -> detail = detailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartSubstitutionDetailDto", "data", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "data" throws here instead of returning an empty request.
        return CartSubstitutionRequestDto(
                cartSubstitutionDetailDto = detail ?: throw Util.missingProperty("cartSubstitutionDetailDto",
                        "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CartSubstitutionRequestDto?) {
        if (value == null) {
            // This adapter cannot write null; callers must wrap it with nullSafe() to allow null
            // values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        detailAdapter.toJson(writer, value.cartSubstitutionDetailDto)
        writer.endObject()
    }
}
