/*
 * Reads and writes TargetComponentPlaceholderDto, where all four fields are required and non-null.
 * fromJson matches keys against options, two of which are colon-prefixed, and stores each value in
 * a nullable local. It skips unknown keys and, after endObject, throws if any field is still
 * unset. toJson requires a non-null value and writes the four keys in the same order as options.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TargetComponentPlaceholderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TargetComponentPlaceholderDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        ":isValid", ":type", "mboxName", "mboxType",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isValid")

    /**
     * Shared by type, mboxName and mboxType. Its third argument only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * 51 is 21 prefix characters, 29 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("TargetComponentPlaceholderDto").append(')')
    }

    override fun fromJson(reader: JsonReader): TargetComponentPlaceholderDto {
        var isValid: Boolean? = null
        var type: String? = null
        var mboxName: String? = null
        var mboxType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages carry both the property name and the JSON key, for example
                // "isValid" and ":isValid".
                0 -> isValid = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isValid", ":isValid", reader)

                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", ":type", reader)

                2 -> mboxName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mboxName", "mboxName", reader)

                3 -> mboxType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mboxType", "mboxType", reader)

                -1 -> {
                    // Skipping the name and then the value leaves the reader positioned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so when both ":type" and "mboxType" are missing, the error
        // names type.
        return TargetComponentPlaceholderDto(
            isValid = isValid ?: throw Util.missingProperty("isValid", ":isValid", reader),
            type = type ?: throw Util.missingProperty("type", ":type", reader),
            mboxName = mboxName ?: throw Util.missingProperty("mboxName", "mboxName", reader),
            mboxType = mboxType ?: throw Util.missingProperty("mboxType", "mboxType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TargetComponentPlaceholderDto?) {
        // A null value throws NullPointerException. Callers that must write null wrap this adapter
        // with nullSafe().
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
}
