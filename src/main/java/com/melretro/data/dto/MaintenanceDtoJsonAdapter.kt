/*
 * Reads and writes MaintenanceDto for Moshi. fromJson walks one object, keeps isMaintenance and
 * skips other keys, building the DTO after the object closes. toJson writes the flag back. A
 * missing or null flag throws rather than defaulting, so the caller never sees an invented value.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MaintenanceDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MaintenanceDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("isMaintenance")

    private val isMaintenanceAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.java, emptySet(), "isMaintenance"
        )

    override fun fromJson(reader: JsonReader): MaintenanceDto {
        reader.beginObject()

        // Stays null until the key is seen, so null after the loop means the key was absent.
        var isMaintenance: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isMaintenance =
                    isMaintenanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isMaintenance",
                        "isMaintenance", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, as in
                    // {"extra":{"a":[1]}}, which keeps the reader in step for the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MaintenanceDto(
            isMaintenance = isMaintenance ?: throw Util.missingProperty(
                "isMaintenance", "isMaintenance",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: MaintenanceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isMaintenance")
        isMaintenanceAdapter.toJson(writer, value_.isMaintenance)
        writer.endObject()
    }

    /**
     * The capacity 36 is exact: 21 prefix characters, 14 for the name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MaintenanceDto").append(')')
    }
}
