/*
 * Moshi adapter for CartResponseIncludedAttributeDto that reads the four known keys into locals,
 * skips any other key, and builds the object only after the whole JSON object is consumed. A
 * required field given as JSON null fails at once with unexpectedNull, while one that never
 * appears fails afterwards with missingProperty.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CartResponseIncludedAttributeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CartResponseIncludedAttributeDto>() {
    /**
     * The index order here fixes the when branches below: 0 is sku, 1 is quantity, 2 is groupKey
     * and 3 is amount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "quantity", "groupKey", "amount")

    /**
     * One non-null String adapter serves sku, quantity and groupKey; "sku" is only the name passed
     * to the lookup.
     */
    private val skuAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")

    private val amountAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): CartResponseIncludedAttributeDto {
        var sku: String? = null
        var quantity: String? = null
        var groupKey: String? = null
        var amount: String? = null


        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> sku = skuAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sku",
                    "sku", reader
                )

                1 -> quantity = skuAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quantity", "quantity", reader
                )

                2 -> groupKey = skuAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "groupKey", "groupKey", reader
                )

                // amount has no null check, so an explicit null and a missing key both leave it
                // null.
                3 -> amount = amountAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required property still null here never appeared in the input.
        return CartResponseIncludedAttributeDto(
            sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            groupKey = groupKey ?: throw Util.missingProperty("groupKey", "groupKey", reader),
            amount = amount
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartResponseIncludedAttributeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sku")
        skuAdapter.toJson(writer, value_.sku)
        writer.name("quantity")
        skuAdapter.toJson(writer, value_.quantity)
        writer.name("groupKey")
        skuAdapter.toJson(writer, value_.groupKey)
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 54 is the exact result length: 21 for "GeneratedJsonAdapter(", 32 for
        // the class name and 1 for ')'.
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("CartResponseIncludedAttributeDto").append(')')
        }
    }
}
