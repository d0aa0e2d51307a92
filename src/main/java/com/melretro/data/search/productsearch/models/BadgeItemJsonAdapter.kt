/*
 * Converts BadgeItem to and from a JSON object with five string keys. fromJson scans keys into
 * local variables, skips unknown ones and builds the item after the object closes. Only mimeType
 * is enforced, so displayText, color, url and alt stay null when absent or null. toJson writes all
 * five keys in declaration order.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BadgeItemJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayText",
        "color",
        "url",
        "alt",
        "mimeType",
    )

    /**
     * This adapter reads the four optional keys, and a JSON null simply yields null.
     */
    private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "displayText"
    )

    /**
     * This is the same String adapter as above, but typed non-null, so mimeType's nullness is
     * checked explicitly in fromJson.
     */
    private val mimeTypeAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "mimeType"
    )

    override fun fromJson(reader: JsonReader): BadgeItem {
        reader.beginObject()

        var displayText: String? = null
        var color: String? = null
        var url: String? = null
        var alt: String? = null
        var mimeType: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    displayText = stringNullableAdapter.fromJson(reader)
                }

                1 -> {
                    color = stringNullableAdapter.fromJson(reader)
                }

                2 -> {
                    url = stringNullableAdapter.fromJson(reader)
                }

                3 -> {
                    alt = stringNullableAdapter.fromJson(reader)
                }

                4 -> {
                    mimeType = mimeTypeAdapter.fromJson(reader)

                    // For example, {"mimeType":null} stops here, while {"url":"a"} passes the loop
                    // and fails at construction because mimeType is missing.
                    if (mimeType == null) {
                        throw Util.unexpectedNull("mimeType", "mimeType", reader)
                    }
                }
            }
        }

        reader.endObject()

        return BadgeItem(
            displayText = displayText,
            color = color,
            url = url,
            alt = alt,
            mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: BadgeItem?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("displayText")
        // For the nullable fields, the writer's serializeNulls setting decides whether a null
        // value appears in the output; by default the key is dropped.
        stringNullableAdapter.toJson(writer, value_.displayText)

        writer.name("color")
        stringNullableAdapter.toJson(writer, value_.color)

        writer.name("url")
        stringNullableAdapter.toJson(writer, value_.url)

        writer.name("alt")
        stringNullableAdapter.toJson(writer, value_.alt)

        writer.name("mimeType")
        mimeTypeAdapter.toJson(writer, value_.mimeType)

        writer.endObject()
    }

    /**
     * The capacity of 31 equals the length of the fixed label, so the builder never grows.
     */
    override fun toString(): String =
        buildString(31) { append("GeneratedJsonAdapter(BadgeItem)") }
}
