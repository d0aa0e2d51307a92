/*
 * Converts `Path` to and from a two-key JSON object, using one String adapter for both keys.
 * Reading accepts the keys in any order, leaves missing keys null and skips unknown keys. Writing
 * names "path" then "origin".
 */
package com.melretro.data.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PathJsonAdapter(moshi: Moshi) : JsonAdapter<Path>() {
    /**
     * `selectName` yields 0 for "path", 1 for "origin" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("path", "origin")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "path")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Path").append(')')
    }

    override fun fromJson(reader: JsonReader): Path {
        var path: String? = null
        var origin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> path = this.stringAdapter.fromJson(reader)
                1 -> origin = this.stringAdapter.fromJson(reader)
                -1 -> {
                  // Consumes an unknown key together with its entire value so the next key can be
                  // read.
                  reader.skipName()
                            reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nothing is required: an empty object {} yields `Path(null, null)`, and a repeated key
        // keeps its last value.
        return Path(path, origin)
    }

    override fun toJson(writer: JsonWriter, value: Path?) {
        // A null `Path` is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        this.stringAdapter.toJson(writer, value.path)
        writer.name("origin")
        this.stringAdapter.toJson(writer, value.origin)
        writer.endObject()
    }
}
