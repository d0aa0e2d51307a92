/*
 * Reads and writes YextStoreMetaDto as a JSON object with one required string key, uid. fromJson
 * skips every other key and fails if uid is absent or null, and toJson always writes uid.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class YextStoreMetaDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YextStoreMetaDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uid")
    /**
     * The result is checked for null below, since a JSON null for uid is rejected rather than
     * stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "uid")

    /**
     * Capacity 38 is 21 for the prefix, 16 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("YextStoreMetaDto").append(')')
    }

    override fun fromJson(reader: JsonReader): YextStoreMetaDto {
        var uid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uid = stringAdapter.fromJson(reader)
                    if (uid == null) {
                        throw Util.unexpectedNull("uid", "uid", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A uid still null here means the key never appeared, reported as a missing property
        // instead of an unexpected null.
        return YextStoreMetaDto(
            uid = uid ?: throw Util.missingProperty("uid", "uid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: YextStoreMetaDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.uid)

        writer.endObject()
    }
}
