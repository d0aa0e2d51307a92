/*
 * Reads and writes SuggestionCategoriesDataDto as a JSON object with two required string keys,
 * name and categoryKey. fromJson stores each key in a local variable while scanning and constructs
 * the DTO after endObject, so a missing key is only detected once the object is closed. toJson
 * writes both keys in order.
 */
package com.melretro.data.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestionCategoriesDataDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SuggestionCategoriesDataDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "categoryKey"
    )

    /**
     * This adapter is shared by both keys, and its nullable result is checked by hand because the
     * DTO's fields are non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): SuggestionCategoriesDataDto {
        reader.beginObject()
        var name: String? = null
        var categoryKey: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once with a JsonDataException rather
                    // than reaching the non-null constructor parameter.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                1 -> {
                    categoryKey = stringAdapter.fromJson(reader)
                    if (categoryKey == null) {
                        throw Util.unexpectedNull("categoryKey", "categoryKey", reader)
                    }
                }
            }
        }

        reader.endObject()
        return SuggestionCategoriesDataDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            categoryKey = categoryKey ?: throw Util.missingProperty("categoryKey", "categoryKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestionCategoriesDataDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("categoryKey")
        stringAdapter.toJson(writer, value_.categoryKey)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter(SuggestionCategoriesDataDto)") }
}
