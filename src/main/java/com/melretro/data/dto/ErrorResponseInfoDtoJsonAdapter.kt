/*
 * Reads and writes ErrorResponseInfoDto for Moshi. fromJson walks one object, matching status,
 * code, detail and message by index and skipping other keys. None of these is required, so fields
 * left unset stay null. toJson always writes all four names in a fixed order. The three String
 * fields share one adapter, and status uses a separate nullable Int adapter.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorResponseInfoDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ErrorResponseInfoDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status", "code", "detail",
        "message"
    )

    /**
     * javaObjectType asks for the boxed Integer, whose Moshi adapter accepts JSON null, which the
     * adapter for the primitive int type would not.
     */
    private val statusAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(), "status"
    )

    /**
     * Shared by code, detail and message, even though only code is named in the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "code"
    )

    override fun fromJson(reader: JsonReader): ErrorResponseInfoDto {
        reader.beginObject()

        var status: Int? = null
        var code: String? = null
        var detail: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            // The indices follow the options order above: 0 is status, 1 is code, 2 is detail and
            // 3 is message.
            when (reader.selectName(options)) {
                0 -> status = statusAdapter.fromJson(reader)
                1 -> code = stringAdapter.fromJson(reader)
                2 -> detail = stringAdapter.fromJson(reader)
                3 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ErrorResponseInfoDto(
            status = status,
            code = code,
            detail = detail,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponseInfoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("detail")
        stringAdapter.toJson(writer, value_.detail)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ErrorResponseInfoDto").append(')')
    }
}
