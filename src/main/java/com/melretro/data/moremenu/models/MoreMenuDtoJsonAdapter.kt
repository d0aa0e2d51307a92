/*
 * Reads and writes MoreMenuDto's single children key and skips any other key. Because children is
 * nullable, a missing or null key yields a DTO with null children instead of an error.
 */
package com.melretro.data.moremenu.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MoreMenuDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MoreMenuDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("children")

    /**
     * The parameterized List<MoreMenuItemDto> type lets Moshi pick a list adapter that decodes
     * each element with the item adapter, nested children included.
     */
    private val childrenAdapter = moshi.adapter<List<MoreMenuItemDto>?>(Types.newParameterizedType(List::class.java, MoreMenuItemDto::class.java), emptySet(), "children")

    override fun fromJson(reader: JsonReader): MoreMenuDto {
        reader.beginObject()
        var children: List<MoreMenuItemDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check: a JSON null stores null, and a repeated key keeps the
                // last list read.
                0 -> children = childrenAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MoreMenuDto(children = children)
    }

    override fun toJson(writer: JsonWriter, value: MoreMenuDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("children")
        childrenAdapter.toJson(writer, value.children)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MoreMenuDto)"
    }
}
