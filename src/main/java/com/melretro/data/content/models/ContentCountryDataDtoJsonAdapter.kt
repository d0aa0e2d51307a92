/*
 * Converts JSON objects with a single languages array to and from ContentCountryDataDto. fromJson
 * skips every other key, decodes the array through a List<ContentLanguageResponseDto> delegate,
 * and throws if the key is null or never appears. toJson writes the same one key back.
 */
package com.melretro.data.content.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentCountryDataDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentCountryDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("languages")

    /**
     * Each array element is decoded by the adapter Moshi resolves for ContentLanguageResponseDto.
     */
    private val languagesAdapter: JsonAdapter<List<ContentLanguageResponseDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ContentLanguageResponseDto::class.java),
            emptySet(),
            "languages",
        )

    override fun fromJson(reader: JsonReader): ContentCountryDataDto {
        var languages: List<ContentLanguageResponseDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    languages =
                        languagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "languages",
                            "languages",
                            reader,
                        )
            }
        }
        reader.endObject()
        // An object lacking languages, such as {}, throws here; an empty array is accepted as an
        // empty list.
        return ContentCountryDataDto(
            languages = languages ?: throw Util.missingProperty("languages", "languages", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ContentCountryDataDto?,
    ) {
        // Null values must go through nullSafe because this adapter throws on them.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("languages")
        languagesAdapter.toJson(writer, value.languages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentCountryDataDto)"
}
