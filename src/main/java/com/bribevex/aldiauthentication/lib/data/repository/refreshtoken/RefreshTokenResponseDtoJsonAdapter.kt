/*
 * Converts between JSON objects and RefreshTokenResponseDto using Moshi's streaming reader and
 * writer. fromJson collects the two string fields by key into local variables and skips unknown
 * keys, then builds the object only if both keys were seen. toJson writes the same two keys in a
 * fixed order. Both directions share one string adapter and one key table.
 */
package com.bribevex.aldiauthentication.lib.data.repository.refreshtoken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RefreshTokenResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefreshTokenResponseDto>() {
    /**
     * Index order matters: selectName returns 0 for access_token and 1 for id_token, which matches
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "access_token",
        "id_token"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "accessToken")


    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RefreshTokenResponseDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RefreshTokenResponseDto {
        var accessToken: String? = null
        var idToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here at once instead of being stored.
                    accessToken = nullableStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("accessToken", "access_token", reader)
                }

                1 -> {
                    idToken = nullableStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("idToken", "id_token",
                            reader)
                }

                -1 -> {
                    // selectName returns -1 for an unknown key without consuming it, so the name
                    // and then the value are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null, so construction throws a
        // missing-property error. A duplicate key keeps its last value.
        return RefreshTokenResponseDto(accessToken ?: throw Util.missingProperty("accessToken",
            "access_token", reader), idToken ?: throw Util.missingProperty("idToken",
            "id_token", reader))
    }

    override fun toJson(writer: JsonWriter, value: RefreshTokenResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value.accessToken)
        writer.name("id_token")
        nullableStringAdapter.toJson(writer, value.idToken)
        writer.endObject()
    }
}
