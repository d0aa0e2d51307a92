/*
 * Converts between JSON objects and TargetComponentPlaceholderDto field by field. fromJson reads
 * the object once, matches each key by its position in the options table, and keeps each value in
 * a nullable local. It builds the DTO only after endObject, so it can report any key that never
 * appeared. toJson writes the four keys back in a fixed order, using the same shared adapters.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TargetComponentPlaceholderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TargetComponentPlaceholderDto>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is ":isValid" and 3 is
     * "mboxType".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type",
            "mboxName", "mboxType")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isValid")

    /**
     * One String adapter serves all three string fields; the "type" argument only names the field
     * in error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): TargetComponentPlaceholderDto {
        var isValid: Boolean? = null
        var type: String? = null
        var mboxName: String? = null
        var mboxType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here with unexpectedNull, which is
                // distinct from the missingProperty error raised later for a key that is absent.
                0 -> isValid = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isValid", ":isValid", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        ":type", reader)
                2 -> mboxName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mboxName",
                        "mboxName", reader)
                3 -> mboxType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mboxType",
                        "mboxType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key was absent; for example, an object holding
        // only ":type" throws missingProperty for isValid, the first one checked.
        return TargetComponentPlaceholderDto(
                isValid = isValid ?: throw Util.missingProperty("isValid", ":isValid", reader),
                type = type ?: throw Util.missingProperty("type", ":type", reader),
                mboxName = mboxName ?: throw Util.missingProperty("mboxName", "mboxName", reader),
                mboxType = mboxType ?: throw Util.missingProperty("mboxType", "mboxType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TargetComponentPlaceholderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(":isValid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.name(":type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("mboxName")
        stringAdapter.toJson(writer, value_.mboxName)
        writer.name("mboxType")
        stringAdapter.toJson(writer, value_.mboxType)
        writer.endObject()
    }

    /**
     * The capacity 51 is the exact result length: 21 for "GeneratedJsonAdapter(", 29 for the class
     * name and 1 for ")".
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("TargetComponentPlaceholderDto").append(')')
    }
}
