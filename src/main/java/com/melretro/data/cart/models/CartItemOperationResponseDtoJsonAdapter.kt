/*
 * Decodes and encodes the response of a cart item operation. The required data object goes through
 * the Moshi adapter for CartResponseDetailDto. The optional included array goes through a list
 * adapter whose elements use whatever adapter the Moshi instance supplies for
 * CartResponseIncludedDto. A missing or null data key raises an error, while a missing or null
 * included key leaves the list null.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CartItemOperationResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemOperationResponseDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data",
            "included",
        )

    private val detailDtoAdapter: JsonAdapter<CartResponseDetailDto> =
        moshi.adapter(
            CartResponseDetailDto::class.java,
            emptySet(),
            "cartResponseDetailDto",
        )

    /**
     * A parameterized type is needed because a class literal cannot carry the element type; a JSON
     * null for included decodes to null, not to an empty list.
     */
    private val includedListAdapter: JsonAdapter<List<CartResponseIncludedDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                CartResponseIncludedDto::class.java,
            ),
            emptySet(),
            "cartResponseIncludedDto",
        )

    /**
     * Capacity 50: 21 prefix characters, 28 of CartItemOperationResponseDto and 1 closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("CartItemOperationResponseDto").append(')')
        }

    override fun fromJson(reader: JsonReader): CartItemOperationResponseDto {
        var cartResponseDetailDto: CartResponseDetailDto? = null
        var cartResponseIncludedDto: List<CartResponseIncludedDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    cartResponseDetailDto = this.detailDtoAdapter.fromJson(reader)
                    if (cartResponseDetailDto == null) {
                        throw unexpectedNull(
                            "cartResponseDetailDto",
                            "data",
                            reader,
                        )
                    }
                }

                1 -> {
                    cartResponseIncludedDto = this.includedListAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis throw reports a data key that never appeared with missingProperty; an explicit
        // null was already caught inside the loop by unexpectedNull.
        return CartItemOperationResponseDto(
            cartResponseDetailDto = cartResponseDetailDto ?: throw missingProperty("cartResponseDetailDto", "data", reader),
            cartResponseIncludedDto = cartResponseIncludedDto,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CartItemOperationResponseDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes data, then included. A null included list still reaches the list delegate, and
        // whether it is emitted depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("data")
        this.detailDtoAdapter.toJson(
            writer,
            value.cartResponseDetailDto,
        )
        writer.name("included")
        this.includedListAdapter.toJson(
            writer,
            value.cartResponseIncludedDto,
        )
        writer.endObject()
    }
}
