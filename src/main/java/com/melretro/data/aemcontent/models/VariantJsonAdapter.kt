/*
 * Converts a JSON object to and from Variant using Moshi's streaming reader and writer. fromJson
 * stores each known key in a nullable local and skips unknown keys. It builds the Variant only
 * after the closing brace, so keys may arrive in any order, and a repeated key keeps its last
 * value. A JSON null for any field throws through Util.unexpectedNull, and an absent field throws
 * through Util.missingProperty. toJson writes all four keys in a fixed order and rejects a null
 * Variant.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class VariantJsonAdapter(moshi: Moshi) : JsonAdapter<Variant>() {
    /**
     * The position of each name here is the number selectName returns, so the branches in fromJson
     * must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ratio",
        "maxHeight",
        "maxWidth",
        "uriTemplate",
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "ratio")
    /**
     * maxHeight and maxWidth share this adapter; because it is typed as non-null Int, a JSON null
     * reaches the unexpectedNull branch below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxHeight")
    private val uriTemplateAdapter: JsonAdapter<UriTemplate> = moshi.adapter(UriTemplate::class.java,
        emptySet(), "uriTemplate")

    override fun fromJson(reader: JsonReader): Variant {
        var ratio: Double? = null
        var maxHeight: Int? = null
        var maxWidth: Int? = null
        var uriTemplate: UriTemplate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options. skipName and skipValue then
            // drop both the key and its value, which keeps the loop aligned on the next name.
            when (reader.selectName(options)) {
                0 -> ratio = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratio", "ratio", reader)
                1 -> maxHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxHeight", "maxHeight",
                    reader)
                2 -> maxWidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxWidth", "maxWidth",
                    reader)
                3 -> uriTemplate = uriTemplateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uriTemplate",
                    "uriTemplate", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Variant(
            ratio = ratio ?: throw Util.missingProperty("ratio", "ratio", reader),
            maxHeight = maxHeight ?: throw Util.missingProperty("maxHeight", "maxHeight", reader),
            maxWidth = maxWidth ?: throw Util.missingProperty("maxWidth", "maxWidth", reader),
            uriTemplate = uriTemplate ?: throw Util.missingProperty("uriTemplate", "uriTemplate",
              reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Variant?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ratio")
        doubleAdapter.toJson(writer, value.ratio)
        writer.name("maxHeight")
        intAdapter.toJson(writer, value.maxHeight)
        writer.name("maxWidth")
        intAdapter.toJson(writer, value.maxWidth)
        writer.name("uriTemplate")
        uriTemplateAdapter.toJson(writer, value.uriTemplate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Variant)"
}
