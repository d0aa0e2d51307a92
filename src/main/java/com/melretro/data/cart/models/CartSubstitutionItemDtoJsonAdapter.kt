/*
 * Reads and writes CartSubstitutionItemDto as a JSON object with the keys "sku", "isReplaceable"
 * and "substitutionMessage". Only sku is enforced: a null or missing sku throws. The other two
 * fields stay null when they are absent or null in the JSON. Unknown keys are skipped, and toJson
 * hands all three values to their adapters in the same key order.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartSubstitutionItemDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CartSubstitutionItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "isReplaceable",
            "substitutionMessage")

    private val skuAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "sku")

    /**
     * The object type of Boolean is requested so that the adapter can carry null, which a
     * primitive boolean adapter cannot.
     */
    private val replaceableAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isReplaceable")

    private val messageAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "substitutionMessage")

    override fun toString(): String = "GeneratedJsonAdapter(CartSubstitutionItemDto)"

    override fun fromJson(reader: JsonReader): CartSubstitutionItemDto {
        var sku: String? = null
        var isReplaceable: Boolean? = null
        var substitutionMessage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sku = skuAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)

                // There is no null check here, so an explicit null and an absent key both leave
                // isReplaceable null.
                1 -> isReplaceable = replaceableAdapter.fromJson(reader)

                // Like isReplaceable, the message accepts null without error.
                2 -> substitutionMessage = messageAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only sku has a missing-property check. For example, {"isReplaceable":true} throws here.
        return CartSubstitutionItemDto(
                sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
                isReplaceable = isReplaceable,
                substitutionMessage = substitutionMessage
        )
    }

    override fun toJson(writer: JsonWriter, `value`: CartSubstitutionItemDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        skuAdapter.toJson(writer, value.sku)
        writer.name("isReplaceable")
        replaceableAdapter.toJson(writer, value.isReplaceable)
        writer.name("substitutionMessage")
        messageAdapter.toJson(writer, value.substitutionMessage)
        writer.endObject()
    }
}
