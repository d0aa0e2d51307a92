/*
 * Converts between a JSON object with "name" and "redirectUrl" strings and
 * SearchKeywordRedirectResultDto. fromJson reads the keys in any order, skips unknown ones, and
 * checks that both were present after the closing brace. toJson writes both keys in that order.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchKeywordRedirectResultDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchKeywordRedirectResultDto>() {

    private val options = JsonReader.Options.of("name", "redirectUrl")

    /**
     * One String adapter serves both fields; the name passed with it does not limit where it is
     * used.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): SearchKeywordRedirectResultDto {
        var name: String? = null
        var redirectUrl: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // For example, {"name":"tv","redirectUrl":null} fails at this branch with an
                // unexpected-null error, not later as a missing property.
                1 -> redirectUrl =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectUrl", "redirectUrl", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"name":"tv"} leaves redirectUrl null, so construction fails with a
        // missing-property error naming "redirectUrl".
        return SearchKeywordRedirectResultDto(name ?: throw Util.missingProperty("name", "name", reader),
                                              redirectUrl ?: throw Util.missingProperty("redirectUrl",
                                                                                        "redirectUrl",
                                                                                        reader))
    }

    override fun toJson(writer: JsonWriter, value: SearchKeywordRedirectResultDto?) {
        // A null value throws instead of writing JSON null; wrap the adapter with nullSafe() to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()

            writer.name("name")
            stringAdapter.toJson(writer, value.name)

            writer.name("redirectUrl")
            stringAdapter.toJson(writer, value.redirectUrl)

            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchKeywordRedirectResultDto)"
    }

}
