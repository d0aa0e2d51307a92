/*
 * Reads and writes TitleDto as a one-key JSON object. No field is required here: a missing or null
 * "title" leaves the property null, so fromJson never throws a missingProperty or unexpectedNull
 * error. Unknown keys are skipped.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TitleDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TitleDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title")

    /**
     * The adapter is typed String? so that a JSON null passes into the DTO instead of throwing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun fromJson(reader: JsonReader): TitleDto {
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields TitleDto(title = null).
        return TitleDto(
                title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: TitleDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        // A null title is passed to stringAdapter; whether it appears as null or is left out
        // depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * 30 is 21 for the prefix, plus 8 for "TitleDto", plus 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TitleDto").append(')')
    }
}
