/*
 * Converts RootItem to and from a JSON object whose only recognised key, root, is read and written
 * by the adapter Moshi provides for Root. Other keys are skipped. A missing root throws, and so
 * does a null one.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RootItemJsonAdapter(moshi: Moshi) : JsonAdapter<RootItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("root")
    private val rootAdapter: JsonAdapter<Root> = moshi.adapter(Root::class.java, emptySet(), "root")
    override fun fromJson(reader: JsonReader): RootItem {
        var rootField: Root? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is root. -1 marks any other key, which is skipped along with its value so
            // the reader stays on the next name.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rootField = (rootAdapter.fromJson(reader) ?: throw Util.unexpectedNull("root", "root", reader))
                }
            }
        }
        reader.endObject()
        // This check runs after endObject, so an empty object {} fails here and not inside the
        // loop.
        return RootItem(root = (rootField ?: throw Util.missingProperty("root", "root", reader)))
    }

    override fun toJson(writer: JsonWriter, value: RootItem?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("root")
        this.rootAdapter.toJson(writer, value.root)
        writer.endObject()
    }

    override fun toString(): String {
        val result = buildString(30) { append("GeneratedJsonAdapter(RootItem)") }
        return result
    }
}
