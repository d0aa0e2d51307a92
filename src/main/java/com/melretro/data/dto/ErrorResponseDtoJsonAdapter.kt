/*
 * Reads and writes ErrorResponseDto for Moshi. fromJson walks one object, hands the errors array
 * to a list adapter and skips other keys. toJson writes the list back under the same name. The
 * list adapter is built once from a parameterized List type, so each element goes through whatever
 * adapter Moshi holds for ErrorResponseInfoDto.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ErrorResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    /**
     * MutableList::class.java is java.util.List, so this asks Moshi for its standard collection
     * adapter rather than one for a concrete list class.
     */
    private val errorsAdapter: JsonAdapter<List<ErrorResponseInfoDto>> =
        moshi.adapter(
            Types.newParameterizedType(
            MutableList::class.java,
            ErrorResponseInfoDto::class.java
        ),
            emptySet(), "errors"
        )

    override fun fromJson(reader: JsonReader): ErrorResponseDto {
        reader.beginObject()

        var errors: List<ErrorResponseInfoDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errors =
                    errorsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errors", "errors", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent errors key throws, so an object like {} is never accepted, while an empty
        // array [] gives an empty list.
        return ErrorResponseDto(errors = errors ?: throw Util.missingProperty("errors", "errors", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ErrorResponseDto").append(')')
    }
}
