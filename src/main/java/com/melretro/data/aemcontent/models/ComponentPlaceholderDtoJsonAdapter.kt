/*
 * Converts ComponentPlaceholderDto to and from a JSON object whose three keys are all required and
 * non-null. fromJson records each recognised key in a local. It throws at once on an explicit null
 * and, once the object closes, on a missing key. toJson writes the three keys back in order, and
 * one String adapter is shared by ":type" and "placeholderKey".
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ComponentPlaceholderDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComponentPlaceholderDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(":isValid", ":type", "placeholderKey")

    /**
     * Asks Moshi for the primitive boolean adapter, which matches the non-null isValid field.
     */
    private val isValidAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isValid")

    private val typeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): ComponentPlaceholderDto {
        // Even the Boolean local is nullable, so that null can stand for a key not yet seen.
        var isValid: Boolean? = null
        var type: String? = null
        var placeholderKey: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    isValid = isValidAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isValid", ":isValid", reader,
                    )

                1 ->
                    type =
                        typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "type", ":type", reader,
                        )

                // placeholderKey reuses the String adapter of ":type", since both are plain
                // non-null strings.
                2 ->
                    placeholderKey =
                        typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "placeholderKey", "placeholderKey", reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Missing keys are checked in argument order, so {":isValid":true} fails naming ":type"
        // first, even though "placeholderKey" is absent too.
        return ComponentPlaceholderDto(
            isValid = isValid ?: throw Util.missingProperty("isValid", ":isValid", reader),
            type = type ?: throw Util.missingProperty("type", ":type", reader),
            placeholderKey =
                placeholderKey
                    ?: throw Util.missingProperty("placeholderKey", "placeholderKey", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ComponentPlaceholderDto?,
    ) {
        // Writing null throws NullPointerException; callers that need nulls wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name(":isValid")
        isValidAdapter.toJson(writer, value.isValid)

        writer.name(":type")
        typeAdapter.toJson(writer, value.type)

        writer.name("placeholderKey")
        typeAdapter.toJson(writer, value.placeholderKey)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ComponentPlaceholderDto)"
}
