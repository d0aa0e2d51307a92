/*
 * Converts the outermost cookie request body, which has a single data key. Its contents go to the
 * AuthCookiesRequestDataDto adapter that Moshi supplies. A missing or null data value fails, and
 * other keys are skipped.
 */
package com.bribevex.aldiauthentication.data.model.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthCookiesRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AuthCookiesRequestDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<AuthCookiesRequestDataDto> =
        moshi.adapter(AuthCookiesRequestDataDto::class.java, emptySet(), "authCookiesRequestDataDto")

    override fun fromJson(reader: JsonReader): AuthCookiesRequestDto {
        var data: AuthCookiesRequestDataDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors raised inside the nested adapter, such as a missing attributes key,
                // propagate out of this call unchanged.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "authCookiesRequestDataDto", "data", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This runs only after endObject, so an object without data fails here through
        // missingProperty.
        return AuthCookiesRequestDto(
            authCookiesRequestDataDto = data ?: throw Util.missingProperty(
                "authCookiesRequestDataDto", "data", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthCookiesRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The nested adapter writes the whole data object, including its type and attributes.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.authCookiesRequestDataDto)
        writer.endObject()
    }

    /**
     * 43 = 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("AuthCookiesRequestDto").append(')')
    }
}
