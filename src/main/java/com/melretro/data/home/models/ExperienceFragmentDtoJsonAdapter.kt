/*
 * Converts ExperienceFragmentDto to and from JSON with Moshi, handing each field to a child
 * adapter built once from the Moshi instance. fromJson walks the object's keys in any order and
 * matches each one against options by index. A repeated key keeps the last value read. Once the
 * object closes, all four properties must be present, so a missing or null value throws instead of
 * yielding a partial object. toJson writes the four keys in one fixed order, whatever order they
 * were read in.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExperienceFragmentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ExperienceFragmentDto>() {

    /**
     * Each entry's position is the number selectName returns, so this list must stay in step with
     * the when branches in fromJson (0 is :isValid, 3 is :itemsOrder).
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(":isValid", ":type", ":items", ":itemsOrder")
    val isValidAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isValid")
    val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Builds a Map<String, ExperienceFragmentRootDto> type, so each map value is parsed by the
     * adapter Moshi supplies for the root DTO.
     */
    val itemsAdapter: JsonAdapter<Map<String, ExperienceFragmentRootDto>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            ExperienceFragmentRootDto::class.java
        ), emptySet(), "items"
    )
    val itemsOrderAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet(), "itemsOrder"
    )

    override fun fromJson(reader: JsonReader): ExperienceFragmentDto {
        var isValid: Boolean? = null
        var type: String? = null
        var items: Map<String, ExperienceFragmentRootDto>? = null
        var itemsOrder: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: keys :type, :isValid and extra arriving in that order select 1, 0 and -1,
            // so key order in the input does not matter.
            when (reader.selectName(options)) {
                0 -> {
                    isValid = isValidAdapter.fromJson(reader)
                    if (isValid == null) {
                        throw Util.unexpectedNull("isValid", ":isValid", reader)
                    }
                }
                1 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", ":type", reader)
                    }
                }
                2 -> {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", ":items", reader)
                    }
                }
                3 -> {
                    itemsOrder = itemsOrderAdapter.fromJson(reader)
                    if (itemsOrder == null) {
                        throw Util.unexpectedNull("itemsOrder", ":itemsOrder", reader)
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its value, which keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so an absent key fails here, while an explicit
        // JSON null has already failed inside the loop.
        if (isValid == null) {
            throw Util.missingProperty("isValid", ":isValid", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", ":type", reader)
        }
        if (items == null) {
            throw Util.missingProperty("items", ":items", reader)
        }
        if (itemsOrder == null) {
            throw Util.missingProperty("itemsOrder", ":itemsOrder", reader)
        }
        return ExperienceFragmentDto(isValid, type, items, itemsOrder)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ExperienceFragmentDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(":isValid")
        isValidAdapter.toJson(writer, value_.isValid)
        writer.name(":type")
        typeAdapter.toJson(writer, value_.type)
        writer.name(":items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name(":itemsOrder")
        itemsOrderAdapter.toJson(writer, value_.itemsOrder)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExperienceFragmentDto)"
    }
}
