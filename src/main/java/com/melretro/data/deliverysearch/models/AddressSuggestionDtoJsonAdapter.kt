/*
 * Reads and writes AddressSuggestionDto as a flat JSON object of five string fields through Moshi.
 * Both directions share one String adapter obtained from the Moshi instance at construction. The
 * reader matches names against a fixed option table, and the index order of that table drives the
 * branches in fromJson.
 */
package com.melretro.data.deliverysearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "DEPRECATION", "unused", "ArrayInDataClass", "RemoveRedundantQualifierName",
    "UnusedImport"
)
class AddressSuggestionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddressSuggestionDto>() {
    /**
     * Index order here must match the when branches in fromJson: selectName returns 0 for "id" up
     * to 4 for "description", and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "text", "highlight",
        "description")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): AddressSuggestionDto {
        reader.beginObject()
        var id: String? = null
        var type: String? = null
        var text: String? = null
        var highlight: String? = null
        var description: String? = null
        // A missing name leaves its field null, and a name seen twice keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> type = stringAdapter.fromJson(reader)
                2 -> text = stringAdapter.fromJson(reader)
                3 -> highlight = stringAdapter.fromJson(reader)
                4 -> description = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // property.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddressSuggestionDto(
            id = id,
            type = type,
            text = text,
            highlight = highlight,
            description = description,
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressSuggestionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // A null field goes through the writer's null handling, so with serializeNulls off the
        // name is dropped as well.
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("highlight")
        stringAdapter.toJson(writer, value.highlight)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * The capacity 42 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 20 for
     * the type name and 1 for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AddressSuggestionDto").append(')')
    }
}
