/*
 * Reads and writes IconPathDto as a JSON object through Moshi. It matches keys against a
 * three-entry options table, gathers values in locals and builds the DTO once the object ends. url
 * and path share one String adapter and must be present and non-null; altText may be missing or
 * null.
 */
package com.melretro.data.moremenu.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IconPathDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IconPathDto>() {

    /**
     * Indices 0, 1 and 2 of this list select the url, path and altText branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "path", "altText")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * The String adapter accepts JSON null here, so altText stays null when it is null or absent.
     */
    private val altTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "altText")

    override fun fromJson(reader: JsonReader): IconPathDto {

        reader.beginObject()
        var url: String? = null
        var path: String? = null
        var altText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader
                    )
                }
                1 -> {
                    // path reuses the url adapter because both are plain strings; a JSON null
                    // fails with unexpectedNull.
                    path = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "path",
                        "path",
                        reader
                    )
                }
                2 -> altText = altTextAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example {"url":"a"} has no path, so it passes the loop and fails here with
        // missingProperty for path.
        return IconPathDto(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            altText = altText
        )
    }

    override fun toJson(writer: JsonWriter, value: IconPathDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.name("path")
        urlAdapter.toJson(writer, value.path)
        writer.name("altText")
        altTextAdapter.toJson(writer, value.altText)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(IconPathDto)"
    }
}
