/*
 * Converts Rendition to and from a JSON object with the keys height, url and width, all required
 * and non-null. fromJson fills nullable locals while it scans the keys, skips unknown ones, and
 * builds the Rendition after the object closes. toJson writes the three keys in that order.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RenditionJsonAdapter(moshi: Moshi) : JsonAdapter<Rendition>() {

    private val options: JsonReader.Options = JsonReader.Options.of("height", "url", "width")
    /**
     * One Int adapter is used for both height and width.
     */
    private val heightAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "height")
    private val urlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): Rendition {
        var heightField: Int? = null
        var urlField: String? = null
        var widthField: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index into options, or -1 for an unknown key, whose name and
            // value are both skipped; for example, {"height":480,"url":"a","width":640,"x":1}
            // yields Rendition(480, "a", 640).
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> heightField = heightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                1 -> urlField   = urlAdapter.fromJson(reader)   ?: throw Util.unexpectedNull("url", "url", reader)
                2 -> widthField = heightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, and the code throws here, naming that
        // key.
        return Rendition(
            height = heightField ?: throw Util.missingProperty("height", "height", reader),
            url    = urlField    ?: throw Util.missingProperty("url", "url", reader),
            width  = widthField  ?: throw Util.missingProperty("width", "width", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Rendition?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("height"); heightAdapter.toJson(writer, value.height)
        writer.name("url");    urlAdapter.toJson(writer, value.url)
        writer.name("width");  heightAdapter.toJson(writer, value.width)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(31) { append("GeneratedJsonAdapter(Rendition)") }
}
