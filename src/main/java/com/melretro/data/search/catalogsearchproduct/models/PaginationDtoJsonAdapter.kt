/*
 * Converts PaginationDto to and from a JSON object with keys numFound, currentPage and maxPage.
 * fromJson matches each key by its position in options, reads it with one shared Int adapter, and
 * builds the object only after the closing brace. toJson writes all three keys in that same fixed
 * order. A JSON null for any key fails at once, while a missing key fails only after the whole
 * object has been read.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@Suppress("unused", "MemberVisibilityCanBePrivate", "FunctionName")
class PaginationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PaginationDto>() {
    /**
     * selectName returns 0 for numFound, 1 for currentPage and 2 for maxPage, matching the when
     * branches in fromJson, so reordering this list without the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("numFound", "currentPage",
            "maxPage")

    /**
     * One Int adapter serves all three fields even though its label names only the first.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "totalNumberFound")

    override fun fromJson(reader: JsonReader): PaginationDto {
        var totalNumberFound: Int? = null
        var currentPage: Int? = null
        var maxPage: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalNumberFound = intAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("totalNumberFound", "numFound", reader)
                }
                1 -> {
                    currentPage = intAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("currentPage", "currentPage", reader)
                }
                2 -> {
                    maxPage = intAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("maxPage", "maxPage", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"numFound": 5}, totalNumberFound is set and currentPage is still null, so
        // missingProperty reports currentPage once the object is already consumed.
        return PaginationDto(
                totalNumberFound = totalNumberFound ?: throw
                        JsonUtil.missingProperty("totalNumberFound", "numFound", reader),
                currentPage = currentPage ?: throw JsonUtil.missingProperty("currentPage",
                        "currentPage", reader),
                maxPage = maxPage ?: throw JsonUtil.missingProperty("maxPage", "maxPage", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaginationDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("numFound")
        intAdapter.toJson(writer, value.totalNumberFound)
        writer.name("currentPage")
        intAdapter.toJson(writer, value.currentPage)
        writer.name("maxPage")
        intAdapter.toJson(writer, value.maxPage)
        writer.endObject()
    }

    /**
     * 35 is the exact length of GeneratedJsonAdapter(PaginationDto): 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PaginationDto").append(')')
    }
}
