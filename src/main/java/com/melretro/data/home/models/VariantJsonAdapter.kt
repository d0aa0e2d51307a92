/*
 * Converts between JSON objects and Variant. fromJson reads "ratio" as a Double and "renditions"
 * as a List of Rendition, skips other keys, and requires both keys to be present and non-null. The
 * list adapter hands each element to whatever Rendition adapter the Moshi instance provides.
 * toJson writes ratio first and then renditions, using the JSON name rather than the property
 * name.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VariantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Variant>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ratio", "renditions")

    /**
     * A JSON number such as 1.5 is read here; a JSON null throws rather than becoming a default
     * value.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "ratio")

    /**
     * It is built for the parameterized type List<Rendition>, so Moshi looks up the element
     * adapter for Rendition and applies it to each item.
     */
    private val renditionListAdapter: JsonAdapter<List<Rendition>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Rendition::class.java),
            emptySet(), "rendition")

    override fun fromJson(reader: JsonReader): Variant {
        var ratio: Double? = null
        var renditions: List<Rendition>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ratio = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratio",
                        "ratio", reader)
                // Error messages carry both names, property "rendition" and JSON key "renditions",
                // because they differ.
                1 -> renditions = renditionListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rendition",
                        "renditions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty renditions array is accepted and yields an empty list; only an absent key
        // throws here.
        return Variant(
                ratio = ratio ?: throw Util.missingProperty("ratio", "ratio", reader),
                rendition = renditions ?: throw Util.missingProperty("rendition", "renditions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Variant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ratio")
        doubleAdapter.toJson(writer, value_.ratio)
        // This writes the plural JSON key, so output matches what fromJson expects to read.
        writer.name("renditions")
        renditionListAdapter.toJson(writer, value_.rendition)
        writer.endObject()
    }

    /**
     * 29 is 21 for the prefix, plus 7 for "Variant", plus 1 for ")".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Variant").append(')')
    }
}
