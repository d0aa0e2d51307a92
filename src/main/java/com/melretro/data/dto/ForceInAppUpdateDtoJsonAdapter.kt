/*
 * Reads and writes ForceInAppUpdateDto for Moshi. fromJson walks one object, keeps the
 * updateRequired value and skips other keys. toJson writes the flag back. The flag is required:
 * the DTO is built only after the object ends, and a missing or null value throws instead of
 * defaulting to false.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForceInAppUpdateDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ForceInAppUpdateDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("updateRequired")

    /**
     * In Kotlin, Boolean::class.java is the primitive boolean class, so Moshi hands back its
     * built-in boolean adapter.
     */
    private val updateRequiredAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.java,
            emptySet(), "updateRequired"
        )

    override fun fromJson(reader: JsonReader): ForceInAppUpdateDto {
        reader.beginObject()

        var updateRequired: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value wins, since each match overwrites the
                // variable.
                0 -> updateRequired =
                    updateRequiredAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "updateRequired",
                            "updateRequired", reader
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} skips other, leaves updateRequired null and ends in the
        // missing-property error.
        return ForceInAppUpdateDto(
            updateRequired = updateRequired ?: throw Util.missingProperty(
                "updateRequired", "updateRequired",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ForceInAppUpdateDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateRequired")
        updateRequiredAdapter.toJson(writer, value_.updateRequired)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ForceInAppUpdateDto").append(')')
    }
}
