/*
 * Converts OnSaleDatePromotionDto to and from JSON objects with Moshi's streaming reader and
 * writer. fromJson matches each field name against the options table. It decodes the three strings
 * through one shared String adapter and themes through a list adapter obtained from Moshi, then
 * checks the required fields and builds the DTO once the object closes. toJson writes the four
 * fields in the same fixed order as the options table.
 */
package com.melretro.data.promotions.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OnSaleDatePromotionDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<OnSaleDatePromotionDto>() {
    /**
     * selectName returns 0 to 3 in this order, and the when branches in fromJson rely on it, so
     * reordering these names without changing those branches would assign values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "onSaleDateFrom", "title",
            "themes")

    /**
     * Shared by key, onSaleDateFrom and title; the "key" argument only names a field for Moshi's
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "key")

    /**
     * Built from the parameterized List<OnSaleDatePromotionThemeDto> type so that Moshi resolves
     * the element type for each array entry.
     */
    private val themesAdapter: JsonAdapter<List<OnSaleDatePromotionThemeDto>?> =
            moshi.adapter<List<OnSaleDatePromotionThemeDto>?>(
            Types.newParameterizedType(List::class.java, OnSaleDatePromotionThemeDto::class.java),
            emptySet(),
            "themes"
            )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): OnSaleDatePromotionDto {
        reader.beginObject()
        // Locals start null, so a name that never appears stays null and is caught by the checks
        // when the result is built.
        var key: String? = null
        var onSaleDateFrom: String? = null
        var title: String? = null
        var themes: List<OnSaleDatePromotionThemeDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required string fails at once, while a missing name is only
                // detected after the loop.
                0 -> key = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("key", "key", reader)
                1 -> onSaleDateFrom = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("onSaleDateFrom", "onSaleDateFrom", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                // themes stays null both for an explicit JSON null and when the name is absent.
                3 -> themes = themesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"key":"a","title":"b"} passes the key check and then throws missingProperty
        // for onSaleDateFrom, before title is checked.
        return OnSaleDatePromotionDto(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                onSaleDateFrom = onSaleDateFrom ?: throw Util.missingProperty("onSaleDateFrom",
                        "onSaleDateFrom", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                themes = themes
        )
    }

    override fun toJson(writer: JsonWriter, value: OnSaleDatePromotionDto?) {
        // A null top-level value is refused here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("onSaleDateFrom")
        stringAdapter.toJson(writer, value.onSaleDateFrom)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("themes")
        themesAdapter.toJson(writer, value.themes)
        writer.endObject()
    }

    /**
     * 44 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OnSaleDatePromotionDto").append(')')
    }
}
