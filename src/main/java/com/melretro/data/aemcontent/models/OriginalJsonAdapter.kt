/*
 * Reads and writes Original with Moshi. fromJson gathers the five keys into local nullables in any
 * order and builds the object once the JSON object closes, while toJson emits them in declaration
 * order. Every field is required, so any explicit null or missing key throws instead of producing
 * a partial object.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OriginalJsonAdapter(moshi: Moshi) : JsonAdapter<Original>() {
    /**
     * Positions here are the selectName results handled in fromJson. Reordering keys without
     * renumbering the branches would route values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("height", "width", "path", "ratio",
            "uriTemplate")

    /**
     * One Int adapter serves both height and width.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "path")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "ratio")

    private val uriTemplateAdapter: JsonAdapter<UriTemplate> = moshi.adapter(UriTemplate::class.java,
            emptySet(), "uriTemplate")

    public override fun toString(): String = "GeneratedJsonAdapter(Original)"

    public override fun fromJson(reader: JsonReader): Original {
        var height: Int? = null
        var width: Int? = null
        var path: String? = null
        var ratio: Double? = null
        var uriTemplate: UriTemplate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside the table, such as an extra "alt", return -1 and are dropped along with
            // their value. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch rejects an explicit null at once; for example, "ratio": null throws
                // while that key is read.
                0 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                        "height", reader)
                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                        "width", reader)
                2 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                        "path", reader)
                3 -> ratio = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratio",
                        "ratio", reader)
                4 -> uriTemplate = uriTemplateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("uriTemplate", "uriTemplate", reader)
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed, so a missing key such as width is
        // reported here rather than at its place in the input.
        return Original(
                height = height ?: throw Util.missingProperty("height", "height", reader),
                width = width ?: throw Util.missingProperty("width", "width", reader),
                path = path ?: throw Util.missingProperty("path", "path", reader),
                ratio = ratio ?: throw Util.missingProperty("ratio", "ratio", reader),
                uriTemplate = uriTemplate ?: throw Util.missingProperty("uriTemplate",
                        "uriTemplate", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Original?): Unit {
        // Only the DTO itself is checked for null, because all five fields are non-null and always
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("ratio")
        doubleAdapter.toJson(writer, value_.ratio)
        writer.name("uriTemplate")
        uriTemplateAdapter.toJson(writer, value_.uriTemplate)
        writer.endObject()
    }
}
