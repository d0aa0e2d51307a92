/*
 * Converts DefaultMerchantItemDto to and from JSON for Moshi. fromJson reads one object, keeps the
 * attributes value and skips any other key, then builds the DTO. toJson writes that one field
 * back. The nested value goes through an adapter that Moshi resolves once, when this adapter is
 * built.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DefaultMerchantItemDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DefaultMerchantItemDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attributes")

    private val attributesAdapter: JsonAdapter<DefaultMerchantAttributes> =
        moshi.adapter<DefaultMerchantAttributes>(
            DefaultMerchantAttributes::class.java,
            emptySet(), "attributes"
        )

    override fun fromJson(reader: JsonReader): DefaultMerchantItemDto {
        reader.beginObject()

        var attributes: DefaultMerchantAttributes? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here. A repeated key simply overwrites the
                // earlier value.
                0 -> attributes =
                    attributesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "attributes", "attributes", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails with a different error from the explicit null above.
        return DefaultMerchantItemDto(
            attributes = attributes ?: throw Util.missingProperty(
                "attributes", "attributes", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: DefaultMerchantItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }

    /**
     * The capacity 44 is the exact length: 21 for the prefix, 22 for the name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DefaultMerchantItemDto").append(')')
    }
}
