/*
 * Converts user-info JSON between the wire keys given_name, family_name, name and email and the
 * DTO properties firstName, lastName, name and email. fromJson streams through the object and
 * keeps the last value seen for each key. It builds the DTO only after the object closes. toJson
 * writes the four keys back in a fixed order. One shared string adapter handles every property.
 */
package com.bribevex.aldiauthentication.data.model.ciam

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfoResponseDto>() {

    /**
     * The index of each name here is the case number in fromJson, so reordering these names sends
     * keys to the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("given_name", "family_name", "name", "email")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstName")

    override fun fromJson(reader: JsonReader): UserInfoResponseDto {
        var firstName: String? = null
        var lastName: String? = null
        var name: String? = null
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // When no option matches, selectName returns -1 without consuming the name, so the
            // unknown branch must skip both the name and its value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, naming both the property and the key. A
                // repeated key simply overwrites the earlier value.
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "firstName", "given_name", reader
                )

                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastName",
                    "family_name",
                    reader
                )

                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email",
                    "email",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys are reported here in argument order. For example, a payload holding only
        // given_name fails on lastName.
        return UserInfoResponseDto(
            firstName = firstName ?: throw Util.missingProperty(
                "firstName", "given_name", reader
            ),
            lastName = lastName ?: throw Util.missingProperty("lastName", "family_name", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserInfoResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("given_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("family_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    /**
     * The capacity of 41 is the exact length: 21 for the prefix, 19 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserInfoResponseDto").append(')')
    }
}
