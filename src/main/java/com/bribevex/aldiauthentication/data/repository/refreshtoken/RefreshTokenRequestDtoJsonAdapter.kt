/*
 * Converts RefreshTokenRequestDto to and from {"refresh_token": "..."}, treating the token as
 * required. fromJson reads the whole object and ignores unknown keys. It fails on an explicit null
 * while reading and on an absent key once the object ends. toJson writes the single key.
 */
package com.bribevex.aldiauthentication.data.repository.refreshtoken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenRequestDto>() {

    private val options = JsonReader.Options.of("refresh_token")

    /**
     * The type is nullable because reads can yield null, but fromJson rejects null, so a built DTO
     * always holds a non-null token.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "refreshToken")

    override fun fromJson(reader: JsonReader): RefreshTokenRequestDto {
        reader.beginObject()
        var refreshToken: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once with unexpectedNull; a repeated key keeps the last
                // value.
                0 -> refreshToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "refreshToken",
                        "refresh_token",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"refresh_token":"abc","x":1} gives RefreshTokenRequestDto("abc"), while {}
        // consumes the object and then throws missingProperty.
        return RefreshTokenRequestDto(
            refreshToken = refreshToken
                ?: throw Util.missingProperty("refreshToken", "refresh_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RefreshTokenRequestDto").append(')')
    }
}
