/*
 * Converts Homepage to and from a JSON object with one required "url" string. A String adapter
 * from Moshi reads and writes the value. fromJson skips unknown keys and builds the DTO once the
 * object closes, and toJson writes the one key.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 *
 *
 *This class provides a JSON adapter for the model of class type Homepage.
 */
class HomepageJsonAdapter(moshi: Moshi) : JsonAdapter<Homepage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    override fun fromJson(reader: JsonReader): Homepage {
        var url: String? = null

        reader.beginObject();
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Both {} and {"url":null} fail: the first at missingProperty below, the
                    // second here with unexpectedNull.
                    url = urlAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)

                }
            }
        }
        reader.endObject();
        return Homepage(
                url = url ?: throw missingProperty("url", "url", reader)
        )
    }

    /**
     * Throws on a null Homepage instead of writing JSON null, and the message points callers to
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Homepage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * 30 is 21 + 8 + 1, the exact length of the built text.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("Homepage").append(')') }
}
