/*
 * Reads and writes UserLocationResponseDto. The "data" array goes to a list adapter that parses
 * each element with the UserLocationDto adapter, and any other top-level key is skipped.
 */
package com.melretro.data.location.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserLocationResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserLocationResponseDto>() {
    val options = JsonReader.Options.of("data")

    /**
     * Types.newParameterizedType builds List<UserLocationDto> at runtime, since a class literal
     * alone would lose the element type.
     */
    val listAdapter: JsonAdapter<List<UserLocationDto>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, UserLocationDto::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): UserLocationResponseDto? {
        reader.beginObject()
        var data: List<UserLocationDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list and is accepted; only a JSON null or an
                // absent key fails, with errors naming the property data_.
                0 -> data = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserLocationResponseDto(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserLocationResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * 45 is the length of "GeneratedJsonAdapter(UserLocationResponseDto)": 21 + 23 + 1.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("UserLocationResponseDto").append(')')
        }
}
