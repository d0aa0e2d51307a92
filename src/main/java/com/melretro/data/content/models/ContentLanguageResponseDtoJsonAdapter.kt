/*
 * Converts JSON objects with url and language keys to and from ContentLanguageResponseDto. One
 * String delegate decodes both fields. fromJson stores each value in a nullable local and builds
 * the DTO only after the object closes, so key order does not matter. toJson writes url and then
 * language.
 */
package com.melretro.data.content.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentLanguageResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentLanguageResponseDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "language")

    /**
     * This single String adapter serves both keys; the "url" argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): ContentLanguageResponseDto {
        var url: String? = null
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for url and 1 for language, following the options order, and -1
            // for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "url", "url", reader,
                        )
                // A null language throws, but an empty string is accepted because only null is
                // checked.
                1 ->
                    language =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "language", "language", reader,
                        )
            }
        }
        reader.endObject()
        // If either key is absent, for example {"url":"x"}, this throws for language.
        return ContentLanguageResponseDto(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ContentLanguageResponseDto?,
    ) {
        // This adapter throws on null values, so nullable writes need nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentLanguageResponseDto)"
}
