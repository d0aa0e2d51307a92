/*
 * Converts AuthCookiesResponseDto to and from a JSON object with the keys "type" and "attributes",
 * both nullable. fromJson matches each key to its index in the options table, hands the value to
 * the matching nested adapter and skips any other key. Keys that are absent leave their fields
 * null. toJson always writes both keys, writing a JSON null where the value is null.
 */
package com.bribevex.aldiauthentication.data.model.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthCookiesResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AuthCookiesResponseDto>() {

    /**
     * The index order here must match the branches in fromJson: 0 is "type" and 1 is "attributes".
     */
    private val options = JsonReader.Options.of("type", "attributes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * The JSON key is "attributes", while the last argument names the Kotlin property,
     * authCookiesRequestAttributesDto.
     */
    private val nullableAuthCookiesResponseAttributesDtoAdapter: JsonAdapter<AuthCookiesResponseAttributesDto?> = moshi.adapter(
        AuthCookiesResponseAttributesDto::class.java,
        emptySet(),
        "authCookiesRequestAttributesDto"
    )

    override fun fromJson(reader: JsonReader): AuthCookiesResponseDto {
        reader.beginObject()
        var type: String? = null
        var attributes: AuthCookiesResponseAttributesDto? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    attributes = nullableAuthCookiesResponseAttributesDtoAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value wins; if it is missing, the field stays null and
        // nothing is thrown.
        return AuthCookiesResponseDto(
            type,
            attributes
        )

    }

    /**
     * A null value throws here, so a nullable slot needs this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AuthCookiesResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)

        writer.name("attributes")
        nullableAuthCookiesResponseAttributesDtoAdapter.toJson(writer, value_.authCookiesRequestAttributesDto)

        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("AuthCookiesResponseDto").append(')')
    }

}
