/*
 * Converts Data to and from a JSON object with the keys completions and categories. Each value
 * goes to a list adapter that is taken from Moshi at construction. fromJson walks the object once,
 * matches keys through the options table and skips all others. toJson writes both keys in a fixed
 * order. Neither field is required, so an empty object decodes to Data with two null lists.
 */
package com.melretro.data.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {

    /**
     * selectName returns 0 for completions and 1 for categories, and the when in fromJson branches
     * on those indices, so the order here must match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "completions",
        "categories"
    )

    private val completionsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "completions"
        )

    private val categoriesAdapter: JsonAdapter<List<SuggestionCategoriesDataDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SuggestionCategoriesDataDto::class.java),
            emptySet(),
            "categories"
        )

    /**
     * If a key appears twice, the later value overwrites the earlier one. A key that never appears
     * leaves its field null.
     */
    override fun fromJson(reader: JsonReader): Data {
        var completions: List<String>? = null
        var categories: List<SuggestionCategoriesDataDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> completions = completionsAdapter.fromJson(reader)

                1 -> categories = categoriesAdapter.fromJson(reader)

                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, however nested, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Data(
            completions = completions,
            categories = categories
        )
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("completions")
        completionsAdapter.toJson(writer, value_.completions)

        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.categories)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Data)"
}
