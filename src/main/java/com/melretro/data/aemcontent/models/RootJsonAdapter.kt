/*
 * Maps Root to a JSON object whose only key is ":items", colon included, while the Kotlin property
 * is items. The value goes through Moshi's Item adapter in both directions. Reading accepts other
 * keys and ignores them, but ":items" must be present and non-null. Writing always emits that one
 * key.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RootJsonAdapter(moshi: Moshi) : JsonAdapter<Root>() {

    private val options: JsonReader.Options = JsonReader.Options.of(":items")

    private val itemAdapter: JsonAdapter<Item> = moshi.adapter(Item::class.java, emptySet(), "items")

    /**
     * 26 is 21 prefix characters, 4 for "Root" and 1 for ")".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Root").append(')')
    }

    override fun fromJson(reader: JsonReader): Root {
        var items: Item? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The error names both the property "items" and the JSON key ":items". A
                    // repeated key overwrites the earlier value.
                    items = itemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", ":items", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Root(
            items = items ?: throw Util.missingProperty("items", ":items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Root?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(":items")
        itemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
