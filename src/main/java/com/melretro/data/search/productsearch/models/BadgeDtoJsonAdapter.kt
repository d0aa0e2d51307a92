/*
 * Reads and writes BadgeDto as an object with the required keys position and items. The items
 * array is handled by a List<BadgeItem> adapter that Moshi builds from the element type, so each
 * element goes through the adapter registered for BadgeItem. Unknown keys are skipped and
 * duplicate keys overwrite earlier ones. Both required fields are checked for null when read and
 * for absence after the object closes.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BadgeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "position",
        "items"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "position"
    )

    /**
     * Types.newParameterizedType keeps the element type, which a plain List::class.java would lose
     * to erasure, so Moshi can pick the element adapter.
     */
    private val banners: JsonAdapter<List<BadgeItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BadgeItem::class.java),
        emptySet(),
        "items"
    )

    override fun fromJson(reader: JsonReader): BadgeDto {
        reader.beginObject()

        var position: String? = null
        var items: List<BadgeItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    position = stringAdapter.fromJson(reader)

                    if (position == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                }

                1 -> {
                    // A JSON null for items fails below, but an empty array [] is accepted as an
                    // empty list.
                    items = banners.fromJson(reader)

                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
            }
        }

        reader.endObject()

        return BadgeDto(
            position = position ?: throw Util.missingProperty("position", "position", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BadgeDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("position")
        stringAdapter.toJson(writer, value_.position)

        writer.name("items")
        banners.toJson(writer, value_.items)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(30) { append("GeneratedJsonAdapter(BadgeDto)") }
}
