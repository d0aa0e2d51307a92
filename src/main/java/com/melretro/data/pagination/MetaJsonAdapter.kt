/*
 * Reads and writes a Meta object whose only recognised key is pagination, and hands that nested
 * object to the adapter Moshi supplies for Pagination. An absent pagination key is not an error:
 * fromJson then builds Meta with null.
 */
package com.melretro.data.pagination

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pagination")
    private val paginationAdapter: JsonAdapter<Pagination?> = moshi.adapter<Pagination?>(Pagination::class.java, emptySet(), "pagination")

    override fun fromJson(reader: JsonReader): Meta {
        var pagination: Pagination? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pagination = paginationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped name first, then value, so
                    // {"pagination":{...},"x":1} yields only the pagination.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Meta(pagination)
    }

    /**
     * Throws on a null Meta instead of writing JSON null; callers who need JSON null must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Meta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Meta)"
}
