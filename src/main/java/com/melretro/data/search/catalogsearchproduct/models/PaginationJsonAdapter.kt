/*
 * Converts Pagination to and from a JSON object with keys limit, offset and totalCount, all
 * required integers. fromJson walks the object once, storing each known key in a nullable local
 * and skipping unknown ones. It builds the Pagination after endObject. toJson writes the three
 * keys in the same order.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@Suppress("unused", "MemberVisibilityCanBePrivate", "FunctionName")
class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
    /**
     * selectName returns the index in this list, so 0, 1 and 2 in fromJson stand for limit, offset
     * and totalCount, and the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "offset",
            "totalCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "limit")

    override fun fromJson(reader: JsonReader): Pagination {
        var limit: Int? = null
        var offset: Int? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, because each branch simply reassigns
            // its local.
            when (reader.selectName(options)) {
                0 -> {
                    limit = intAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("limit", "limit", reader)
                }
                1 -> {
                    offset = intAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("offset", "offset", reader)
                }
                2 -> {
                    totalCount = intAdapter.fromJson(reader) ?: throw
                            JsonUtil.unexpectedNull("totalCount", "totalCount", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"limit": 20, "offset": 0}, the loop ends with totalCount still null, so
        // missingProperty throws for totalCount after the object is closed.
        return Pagination(
                limit = limit ?: throw JsonUtil.missingProperty("limit", "limit", reader),
                offset = offset ?: throw JsonUtil.missingProperty("offset", "offset", reader),
                totalCount = totalCount ?: throw JsonUtil.missingProperty("totalCount", "totalCount",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Pagination?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("totalCount")
        intAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    /**
     * 32 is the exact length of GeneratedJsonAdapter(Pagination): 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Pagination").append(')')
    }
}
