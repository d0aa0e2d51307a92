/*
 * Reads and writes UserLocationDto as a JSON object, passing the "attributes" key to the
 * UserLocationAttributesDto adapter. type and id are optional and come through as null, while
 * attributes must be present and non-null.
 */
package com.melretro.data.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserLocationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserLocationDto>() {
    val options = JsonReader.Options.of("type",
        "id",
        "attributes")

    /**
     * Declared as nullable, so a JSON null for type or id becomes null instead of throwing.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "type")

    val userLocationAttributesDtoAdapter: JsonAdapter<UserLocationAttributesDto> =
        moshi.adapter(UserLocationAttributesDto::class.java, emptySet(), "userLocationAttributesDto")

    override fun fromJson(reader: JsonReader): UserLocationDto? {
        reader.beginObject()
        var type: String? = null
        var id: String? = null
        var userLocationAttributesDto: UserLocationAttributesDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                1 -> id = stringAdapter.fromJson(reader)
                // A nested failure, such as a missing "city" inside attributes, throws from the
                // inner adapter before this branch finishes.
                2 -> userLocationAttributesDto = userLocationAttributesDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userLocationAttributesDto", "attributes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserLocationDto(
            type = type,
            id = id,
            userLocationAttributesDto = userLocationAttributesDto ?: throw Util.missingProperty("userLocationAttributesDto", "attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserLocationDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // A null type or id is handed to the writer as null; whether that pair appears in the
        // output depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("attributes")
        userLocationAttributesDtoAdapter.toJson(writer, value.userLocationAttributesDto)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("UserLocationDto").append(')')
        }
}
