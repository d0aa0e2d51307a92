/*
 * Converts JSON objects with url, width and height keys to and from RenditionsDto using Moshi's
 * streaming reader and writer. fromJson reads the object once and matches each key against the
 * options table to pick a delegate adapter. Each value is held in a nullable local until the
 * object closes, and only then is the DTO built, so keys may arrive in any order. toJson writes
 * the three keys in a fixed order through the same delegates, and width and height share one Int
 * adapter.
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RenditionsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RenditionsDto>() {
    /**
     * The order here sets the indexes selectName returns: url is 0, width is 1 and height is 2,
     * matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "width", "height")

    private val urlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Built from the primitive int class, this adapter decodes both width and height; the "width"
     * argument only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "width")

    override fun fromJson(reader: JsonReader): RenditionsDto {
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws instead of being stored; a repeated key overwrites the
                // earlier value.
                0 ->
                    url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "url",
                            "url",
                            reader,
                        )
                1 ->
                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "width",
                            "width",
                            reader,
                        )
                2 ->
                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "height",
                            "height",
                            reader,
                        )
            }
        }
        reader.endObject()
        // Any key never seen fails here, so {"url":"a","width":10} throws for height.
        return RenditionsDto(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RenditionsDto?,
    ) {
        // The adapter itself refuses null, so callers writing a nullable value must wrap it with
        // nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RenditionsDto)"
}
