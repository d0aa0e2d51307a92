/*
 * Converts Root to and from a JSON object with one required key, :items, whose value is read and
 * written by the adapter Moshi provides for Item. Unknown keys are skipped. Both a null and an
 * absent :items throw.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RootJsonAdapter(moshi: Moshi) : JsonAdapter<Root>() {
    private val options: JsonReader.Options = JsonReader.Options.of(":items")
    /**
     * The property name items, not the JSON key, is passed here; the Util error helpers below
     * receive both names.
     */
    private val itemsAdapter: JsonAdapter<Item> = moshi.adapter(Item::class.java, emptySet(), "items")
    override fun fromJson(reader: JsonReader): Root {
        var itemsField: Item? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    itemsField = (itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", ":items", reader))
                }
            }
        }
        reader.endObject()
        return Root(items = (itemsField ?: throw Util.missingProperty("items", ":items", reader)))
    }

    override fun toJson(writer: JsonWriter, value: Root?) {
        // This adapter rejects null, so callers that need to write a nullable Root wrap it with
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name(":items")
        this.itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        val result = buildString(26) { append("GeneratedJsonAdapter(Root)") }
        return result
    }
}
