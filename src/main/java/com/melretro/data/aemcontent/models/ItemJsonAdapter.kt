/*
 * Reads and writes Item as a JSON object with one key. The "content" value goes to Moshi's
 * MainContent adapter. Reading fails with JsonDataException when that value is null or the key is
 * absent. Writing always emits exactly that one key.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Item>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")
    private val mainContentAdapter: JsonAdapter<MainContent> = moshi.adapter(
        MainContent::class.java,
        emptySet(),
        "content",
    )

    override fun fromJson(reader: JsonReader): Item {
        reader.beginObject()
        var content: MainContent? = null
        while (reader.hasNext()) {
            // Any key other than "content" yields -1 and is skipped, name and value alike, so
            // extra fields in the payload are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> content = mainContentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
            }
        }
        reader.endObject()
        // If "content" never appeared, the local is still null here and missingProperty is thrown.
        return Item(
            content = content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        mainContentAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    /**
     * 26 is the exact length of the result: 21 for the prefix, 4 for "Item" and 1 for ")".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Item").append(')') }
}
