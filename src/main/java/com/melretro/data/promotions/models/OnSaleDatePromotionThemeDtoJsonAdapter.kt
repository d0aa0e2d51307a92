/*
 * Reads and writes OnSaleDatePromotionThemeDto JSON objects with Moshi's streaming API. fromJson
 * walks the object's names and requires key to be present and non-null. title and urlSlugText
 * accept null or absence, and unknown names are skipped. Both optional fields share one nullable
 * String adapter, and toJson writes the three fields in the order of the options table.
 */
package com.melretro.data.promotions.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnSaleDatePromotionThemeDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<OnSaleDatePromotionThemeDto>() {
    /**
     * selectName returns 0, 1 or 2 in this order, which is what the when branches below match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "title", "urlSlugText")

    private val keyAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "key")

    /**
     * Also used for urlSlugText, because both fields are nullable strings.
     */
    private val titleAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): OnSaleDatePromotionThemeDto {
        reader.beginObject()
        var key: String? = null
        var title: String? = null
        var urlSlugText: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null key fails here, while an absent key fails only when the result is
                // built below.
                0 -> key = keyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                1 -> title = titleAdapter.fromJson(reader)
                2 -> urlSlugText = titleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"key":"k","extra":1} skips extra and yields key k with title and urlSlugText
        // both null.
        return OnSaleDatePromotionThemeDto(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                title = title,
                urlSlugText = urlSlugText
        )
    }

    override fun toJson(writer: JsonWriter, value: OnSaleDatePromotionThemeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        keyAdapter.toJson(writer, value.key)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("urlSlugText")
        titleAdapter.toJson(writer, value.urlSlugText)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("OnSaleDatePromotionThemeDto").append(')')
    }
}
