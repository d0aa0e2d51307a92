/*
 * Converts RefreshTokenResponseDto to and from a JSON object with two required string keys,
 * access_token and id_token. Both keys share one string adapter. fromJson skips unknown keys and
 * throws if either value is null. It also throws after the object ends if either key never
 * appeared. toJson writes both keys in a fixed order.
 */
package com.bribevex.aldiauthentication.data.repository.refreshtoken

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenResponseDto>() {

    private val options = JsonReader.Options.of("access_token", "id_token")

    /**
     * One adapter serves both keys; the "accessToken" argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun fromJson(reader: JsonReader): RefreshTokenResponseDto {
        reader.beginObject()
        var accessToken: String? = null
        var idToken: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value; a JSON null throws at once and
                // names the failing key.
                0 -> accessToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessToken", "access_token", reader)

                1 -> idToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("idToken", "id_token", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id_token":"b","access_token":"a"} builds ("a","b") regardless of key order,
        // while {"access_token":"a"} throws missingProperty for idToken.
        return RefreshTokenResponseDto(
            accessToken = accessToken
                ?: throw Util.missingProperty("accessToken", "access_token", reader),
            idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)

        writer.name("id_token")
        stringAdapter.toJson(writer, value_.idToken)

        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("RefreshTokenResponseDto").append(')')
    }
}
