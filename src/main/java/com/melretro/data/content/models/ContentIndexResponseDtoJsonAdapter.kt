/*
 * Converts a JSON object with an _links key to and from ContentIndexResponseDto. The JSON key
 * _links maps to the Kotlin property links, and error messages report both names. fromJson ignores
 * other keys and throws if _links is null or missing, and toJson writes the single key back.
 */
package com.melretro.data.content.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentIndexResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentIndexResponseDto>() {
    /**
     * Only the underscored JSON name is matched; a plain "links" key falls into the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_links")

    private val linksAdapter: JsonAdapter<Links> =
        moshi.adapter(Links::class.java, emptySet(), "links")

    override fun fromJson(reader: JsonReader): ContentIndexResponseDto {
        var links: Links? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null _links value throws and is never stored.
                0 ->
                    links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "links",
                            "_links",
                            reader,
                        )
            }
        }
        reader.endObject()
        // Without _links, for example {"items":[]}, the skip branch consumes items and this line
        // then throws.
        return ContentIndexResponseDto(
            links = links ?: throw Util.missingProperty("links", "_links", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ContentIndexResponseDto?,
    ) {
        // A null value throws here, so callers must wrap this adapter with nullSafe to write one.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("_links")
        linksAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentIndexResponseDto)"
}
