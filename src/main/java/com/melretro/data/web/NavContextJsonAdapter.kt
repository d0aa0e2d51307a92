/*
 * Converts `NavContext` objects to and from JSON objects with the keys "from", "to" and "target".
 * The two `Path` fields go through one `Path` adapter, and the target goes through a String
 * adapter, both taken from the supplied Moshi. Reading accepts the keys in any order, leaves
 * absent keys null and skips unknown ones. Writing names all three keys in a fixed order.
 */
package com.melretro.data.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NavContextJsonAdapter(moshi: Moshi) : JsonAdapter<NavContext>() {
    /**
     * `selectName` returns each name's index in this list (0 from, 1 to, 2 target), or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to", "target")
    /**
     * One adapter instance serves both the "from" and "to" properties.
     */
    private val pathAdapter: JsonAdapter<Path?> = moshi.adapter(Path::class.java, emptySet(), "from")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "target")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("NavContext").append(')')
    }

    override fun fromJson(reader: JsonReader): NavContext {
        var from: Path? = null
        var to: Path? = null
        var target: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> from = this.pathAdapter.fromJson(reader)
                1 -> to = this.pathAdapter.fromJson(reader)
                2 -> target = this.stringAdapter.fromJson(reader)
                -1 -> {
                  // For an unrecognised key, both its name and its whole value, however nested,
                  // are consumed, so the loop resumes at the next key.
                  reader.skipName()
                            reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no required-key check: a key that never appeared stays null. If a key is
        // repeated, its last value wins.
        return NavContext(from, to, target)
    }

    override fun toJson(writer: JsonWriter, value: NavContext?) {
        // A null `NavContext` is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        this.pathAdapter.toJson(writer, value.from)
        writer.name("to")
        this.pathAdapter.toJson(writer, value.to)
        writer.name("target")
        this.stringAdapter.toJson(writer, value.target)
        writer.endObject()
    }
}
