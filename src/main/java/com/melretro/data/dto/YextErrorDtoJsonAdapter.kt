/*
 * Reads and writes YextErrorDto with Moshi; all three properties are required and non-null.
 * fromJson collects values by option index, skips unknown names and builds the object once the
 * closing brace has been consumed. A JSON null throws unexpectedNull as soon as it is read, while
 * an absent key throws missingProperty when the object is built. No mask or reflective constructor
 * is needed because the class declares no default values.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class YextErrorDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<YextErrorDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "type", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * Used for both type and message, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): YextErrorDto {
        var code: Int? = null
        var type: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so its last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
            }
        }
        reader.endObject()
        // The arguments are evaluated in order, so when several keys are missing the error names
        // code first, then type, then message.
        return YextErrorDto(
            code?.let { it } ?: throw Util.missingProperty("code", "code", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: YextErrorDto?) {
        // Null values are meant to be handled by wrapping this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the result: 21 for the prefix, 12 for "YextErrorDto" and 1 for the
     * parenthesis.
     */
    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("YextErrorDto").append(')')
        }
    }
}
