/*
 * Turns JSON objects into Pagination and back, and requires all three integer keys to appear.
 * Reading stores each key in a nullable local as it comes, in any order. After the object closes,
 * it checks that none is still null before building the value. Writing emits the three keys in a
 * fixed order through one int adapter.
 */
package com.melretro.data.pagination

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaginationJsonAdapter(moshi: Moshi) : JsonAdapter<Pagination>() {
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "offset", "totalCount")
    /**
     * A single adapter for the primitive int type serves all three fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "limit")

    override fun fromJson(reader: JsonReader): Pagination {
        // The locals start as null, so after the loop a null means the key never appeared.
        var limit: Int? = null
        var offset: Int? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier read.
                    limit = intAdapter.fromJson(reader)
                    if (limit == null) {
                        throw Util.unexpectedNull("limit", "limit", reader)
                    }
                }
                1 -> {
                    offset = intAdapter.fromJson(reader)
                    if (offset == null) {
                        throw Util.unexpectedNull("offset", "offset", reader)
                    }
                }
                2 -> {
                    totalCount = intAdapter.fromJson(reader)
                    if (totalCount == null) {
                        throw Util.unexpectedNull("totalCount", "totalCount", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are checked in the order limit, offset, totalCount, so {"totalCount":9}
        // reports limit as missing, not offset.
        reader.endObject()
        if (limit == null) {
            throw Util.missingProperty("limit", "limit", reader)
        } else if (offset == null) {
            throw Util.missingProperty("offset", "offset", reader)
        } else if (totalCount != null) {
            return Pagination(limit, offset, totalCount)
        } else {
            throw Util.missingProperty("totalCount", "totalCount", reader)
        }
    }

    /**
     * Every field is a non-null Int, so all three keys are always written.
     */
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

    override fun toString() = "GeneratedJsonAdapter(Pagination)"
}
