/*
 * Parses the cookie response attributes leniently. All four keys are optional and may be null, so
 * there are no unexpectedNull or missingProperty checks. fromJson keeps the last value for each
 * key and skips unknown keys. toJson writes all four keys in a fixed order.
 */
package com.bribevex.aldiauthentication.data.model.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthCookiesResponseAttributesDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthCookiesResponseAttributesDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("accessToken", "refreshToken", "idToken", "redirectUrl")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun fromJson(reader: JsonReader): AuthCookiesResponseAttributesDto {
        var accessToken: String? = null
        var refreshToken: String? = null
        var idToken: String? = null
        var redirectUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is stored as null without error. An absent key also leaves the field
                // null, so the two cases cannot be told apart afterwards.
                0 -> accessToken = stringAdapter.fromJson(reader)
                1 -> refreshToken = stringAdapter.fromJson(reader)
                2 -> idToken = stringAdapter.fromJson(reader)
                3 -> redirectUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Named arguments tie each local to its property, whatever the option order.
        return AuthCookiesResponseAttributesDto(
            accessToken = accessToken,
            refreshToken = refreshToken,
            idToken = idToken,
            redirectUrl = redirectUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthCookiesResponseAttributesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Null properties are passed to the string adapter as they are, not left out of the
        // object.
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.name("idToken")
        stringAdapter.toJson(writer, value.idToken)
        writer.name("redirectUrl")
        stringAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }

    /**
     * 54 = 21 + 32 + 1.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("AuthCookiesResponseAttributesDto").append(')')
    }
}
