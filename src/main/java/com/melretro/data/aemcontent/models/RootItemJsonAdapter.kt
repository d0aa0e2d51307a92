/*
 * Reads and writes RootItem, passing the nested "root" object to Moshi's Root adapter in both
 * directions. Moshi finds this class by name through @JsonClass(generateAdapter = true) on
 * RootItem. fromJson scans keys in any order, skips the others, and fails if "root" is null or
 * absent.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RootItemJsonAdapter(moshi: Moshi) : JsonAdapter<RootItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("root")

    private val rootAdapter: JsonAdapter<Root> = moshi.adapter(Root::class.java, emptySet(), "root")

    /**
     * The buffer capacity of 30 is the exact length: 21 characters for the prefix and "(", 8 for
     * "RootItem", and 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("RootItem").append(')')
    }

    override fun fromJson(reader: JsonReader): RootItem {
        var root: Root? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here at once. A repeated "root" key overwrites the value
                    // read earlier.
                    root = rootAdapter.fromJson(reader) ?: throw Util.unexpectedNull("root", "root", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RootItem(
            root = root ?: throw Util.missingProperty("root", "root", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RootItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("root")
        rootAdapter.toJson(writer, value_.root)
        writer.endObject()
    }
}
