/*
 * Maps the accessToken, refreshToken and idToken keys onto AuthCookiesRequestAttributesDto and
 * back; each JSON key matches its property name. fromJson accepts the keys in any order and skips
 * unknown ones. All three tokens must be present and non-null. toJson emits all three in a fixed
 * order through one shared string adapter.
 */
package com.bribevex.aldiauthentication.data.model.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthCookiesRequestAttributesDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthCookiesRequestAttributesDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("accessToken", "refreshToken", "idToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun fromJson(reader: JsonReader): AuthCookiesRequestAttributesDto {
        var accessToken: String? = null
        var refreshToken: String? = null
        var idToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Cases 0 to 2 follow the order given to options, and unknown keys yield -1.
            when (reader.selectName(options)) {
                // A JSON null token throws here at once, rather than waiting for the
                // missing-property check after the loop.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "accessToken", "accessToken", reader
                )

                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refreshToken", "refreshToken", reader
                )

                2 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "idToken", "idToken", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Tokens are checked in argument order. For example, input holding only accessToken
        // reports refreshToken as missing.
        return AuthCookiesRequestAttributesDto(
            accessToken = accessToken ?: throw Util.missingProperty(
                "accessToken", "accessToken", reader
            ),
            refreshToken = refreshToken ?: throw Util.missingProperty(
                "refreshToken", "refreshToken", reader
            ),
            idToken = idToken ?: throw Util.missingProperty("idToken", "idToken", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthCookiesRequestAttributesDto?) {
        // A null DTO is rejected; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("idToken")
        stringAdapter.toJson(writer, value.idToken)
        writer.endObject()
    }

    /**
     * 53 = a 21-character prefix + the 31-character type name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("AuthCookiesRequestAttributesDto").append(')')
    }
}
