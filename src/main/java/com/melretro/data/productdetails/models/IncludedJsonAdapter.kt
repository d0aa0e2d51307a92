/*
 * Reads and writes an Included by its "type" key alone, using the IncludedType adapter from Moshi.
 * fromJson requires "type" to be present and non-null and skips every other key, so an entry's
 * "attributes" object is not kept. toJson writes an object that holds only "type".
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IncludedJsonAdapter(moshi: Moshi) : JsonAdapter<Included>() {

    private val typeOptions: JsonReader.Options = JsonReader.Options.of("type")
    private val typeAdapter: JsonAdapter<IncludedType> = moshi.adapter<IncludedType>(
        IncludedType::class.java,
        emptySet(),
        "type"
    )

    override fun fromJson(reader: JsonReader): Included {
        var type: IncludedType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(typeOptions)) {
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }

                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Included(type ?: throw Util.missingProperty("type", "type", reader))
    }

    override fun toJson(writer: JsonWriter, value: Included?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The capacity of 30 is the exact length: 21 for "GeneratedJsonAdapter(", 8 for "Included" and
     * 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Included").append(')')
    }
}
