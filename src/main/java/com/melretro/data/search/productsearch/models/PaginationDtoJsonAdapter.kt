/*
 * Reads and writes PaginationDto as a JSON object using Moshi's streaming reader and writer.
 * fromJson walks the object once. It matches each key against the options table by index and sends
 * the value through one shared Int adapter into a local nullable slot. Only after the object
 * closes are the slots checked and the DTO built. toJson writes the three keys back in a fixed
 * order. Keys not in the table are skipped, so extra fields in the input do not fail parsing.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaginationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaginationDto>() {

    /**
     * Key order here fixes the indices selectName returns: 0 is numFound, 1 is currentPage and 2
     * is maxPage, and the when branches below rely on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "numFound",
        "currentPage",
        "maxPage"
    )

    /**
     * One Int adapter serves all three fields; the trailing name only labels errors, and a JSON
     * null for any of the fields ends in an exception.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "totalNumberFound"
    )

    override fun toString() = "GeneratedJsonAdapter(" + "PaginationDto" + ")"

    override fun fromJson(reader: JsonReader): PaginationDto {
        reader.beginObject()
        var totalNumberFound: Int? = null
        var currentPage: Int? = null
        var maxPage: Int? = null
        // Each value lands in its own nullable local; a key repeated in the input overwrites the
        // earlier value, so the last one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    totalNumberFound = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalNumberFound",
                        "numFound",
                        reader
                    )

                1 ->
                    currentPage = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currentPage",
                        "currentPage",
                        reader
                    )

                2 ->
                    maxPage = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxPage",
                        "maxPage",
                        reader
                    )

                -1 -> {
                    // Unknown key: both the name and its whole value, nested or not, must be
                    // consumed before the next hasNext, or the reader would be left mid-token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are only checked here, after endObject, so key order in the input does not
        // matter; e.g. {"maxPage":3,"currentPage":1} fails here for numFound, reported under both
        // its Kotlin and JSON names.
        return PaginationDto(
            totalNumberFound = totalNumberFound ?: throw Util.missingProperty(
                "totalNumberFound",
                "numFound",
                reader
            ),
            currentPage = currentPage ?: throw Util.missingProperty(
                "currentPage",
                "currentPage",
                reader
            ),
            maxPage = maxPage ?: throw Util.missingProperty("maxPage", "maxPage", reader)
        )
    }

    /**
     * Rejects null rather than writing JSON null; the output always holds all three keys, in the
     * order numFound, currentPage, maxPage.
     */
    override fun toJson(writer: JsonWriter, value: PaginationDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("numFound")
        integerAdapter.toJson(writer, value.totalNumberFound)
        writer.name("currentPage")
        integerAdapter.toJson(writer, value.currentPage)
        writer.name("maxPage")
        integerAdapter.toJson(writer, value.maxPage)
        writer.endObject()
    }
}
