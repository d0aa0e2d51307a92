/*
 * Reads and writes ExperienceFragmentRootDto as a JSON object with the keys :items and
 * :itemsOrder, each handled by a child adapter created once in the constructor. fromJson accepts
 * the keys in any order and ignores unknown ones. A repeated key overwrites the earlier value.
 * Both properties are required: a null inside the object, or an absent key after it closes,
 * throws.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExperienceFragmentRootDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ExperienceFragmentRootDto>() {
    /**
     * selectName returns 0 for :items and 1 for :itemsOrder, which matches the when branches
     * below.
     */
    val options: JsonReader.Options = JsonReader.Options.of(":items", ":itemsOrder")
    /**
     * Map values are parsed by the NotificationBannerDto adapter that Moshi supplies for that
     * type.
     */
    val itemsAdapter: JsonAdapter<Map<String, NotificationBannerDto>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java, String::class.java, NotificationBannerDto::class.java
        ), emptySet(), "items"
    )
    val itemsOrderAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, String::class.java
        ), emptySet(), "itemsOrder"
    )

    override fun fromJson(reader: JsonReader): ExperienceFragmentRootDto {
        var items: Map<String, NotificationBannerDto>? = null
        var itemsOrder: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", ":items", reader)
                    }
                }
                1 -> {
                    itemsOrder = itemsOrderAdapter.fromJson(reader)
                    if (itemsOrder == null) {
                        throw Util.unexpectedNull("itemsOrder", ":itemsOrder", reader)
                    }
                }
                -1 -> {
                    // The name must be consumed before skipValue, because selectName does not
                    // advance past an unmatched name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (items == null) {
            throw Util.missingProperty("items", ":items", reader)
        }
        if (itemsOrder == null) {
            throw Util.missingProperty("itemsOrder", ":itemsOrder", reader)
        }
        // Both locals are smart-cast to non-null here because they passed the checks above.
        return ExperienceFragmentRootDto(items = items, itemsOrder = itemsOrder)
    }

    override fun toJson(writer: JsonWriter, value_: ExperienceFragmentRootDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes :items before :itemsOrder, whatever the input order was.
        writer.beginObject()
        writer.name(":items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name(":itemsOrder")
        itemsOrderAdapter.toJson(writer, value_.itemsOrder)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExperienceFragmentRootDto)"
    }
}
