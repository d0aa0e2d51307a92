/*
 * Converts CartIncludedImageSetsDto to and from JSON through its id and attributes keys, skipping
 * every other key. Unlike the concrete product adapter, both keys are required here. Each fails
 * with unexpectedNull when its value is null and with missingProperty when it is absent.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartIncludedImageSetsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartIncludedImageSetsDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val attributesAdapter: JsonAdapter<IncludedImageAttributes?> = moshi.adapter(
        IncludedImageAttributes::class.java, emptySet(), "data"
    )

    override fun fromJson(reader: JsonReader): CartIncludedImageSetsDto {
        reader.beginObject()
        var id: String? = null
        var attributes: IncludedImageAttributes? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // The error names the property data_ and the JSON key attributes, so the message
                // points to the server field.
                1 -> attributes =
                    attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "attributes", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run only after endObject, so a missing id or attributes is reported once
        // the whole object has been consumed.
        return CartIncludedImageSetsDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            data = attributes ?: throw Util.missingProperty("data_", "attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CartIncludedImageSetsDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 46 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(CartIncludedImageSetsDto)") }
}
