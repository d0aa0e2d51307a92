/*
 * Converts JSON objects to Assets and back, and requires only url. Three adapters cover the six
 * fields: one for the non-null url, one boxed-integer adapter for both dimensions and one nullable
 * string adapter shared by the three text fields. fromJson gathers keys in any order and skips
 * unknown ones, then builds Assets only if url was read. toJson writes all six keys in declaration
 * order.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssetsJsonAdapter(moshi: Moshi) : JsonAdapter<Assets>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "maxWidth", "maxHeight", "mimeType", "assetType", "displayName")
    private val urlAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "url")
    /**
     * The object type of Int (java.lang.Integer) is used so that a JSON null width or height reads
     * as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "maxWidth")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "mimeType")

    override fun fromJson(reader: JsonReader): Assets {
        var url: String? = null
        var maxWidth: Int? = null
        var maxHeight: Int? = null
        var mimeType: String? = null
        var assetType: String? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The order of branches in this when does not matter; each index matches its position
            // in options, for example 3 for mimeType.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = urlAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                1 -> maxWidth = nullableIntAdapter.fromJson(reader)
                2 -> maxHeight = nullableIntAdapter.fromJson(reader)
                3 -> mimeType = nullableStringAdapter.fromJson(reader)
                4 -> assetType = nullableStringAdapter.fromJson(reader)
                5 -> displayName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // {"url":"a.png"} yields Assets with five nulls, while {"maxWidth":100} alone fails here,
        // naming url.
        if (url != null) {
            return Assets(url, maxWidth, maxHeight, mimeType, assetType, displayName)
        } else {
            throw Util.missingProperty("url", "url", reader)
        }
    }

    /**
     * Null optional fields go through the writer's null handling, so their keys may be left out
     * when serializeNulls is off.
     */
    override fun toJson(writer: JsonWriter, value: Assets?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.name("maxWidth")
        nullableIntAdapter.toJson(writer, value.maxWidth)
        writer.name("maxHeight")
        nullableIntAdapter.toJson(writer, value.maxHeight)
        writer.name("mimeType")
        nullableStringAdapter.toJson(writer, value.mimeType)
        writer.name("assetType")
        nullableStringAdapter.toJson(writer, value.assetType)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Assets)"
}
