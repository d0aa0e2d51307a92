/*
 * Converts HeroTeaserSliderDto to and from JSON with Moshi. fromJson reads ":items" into a map of
 * HeroTeaserSliderItemDto values, using the adapter Moshi supplies for that type, and reads
 * ":itemsOrder" into a list of keys. Both keys are required and must not be null. The two values
 * are read independently, so nothing here checks that the ordered keys match the map's keys.
 * toJson writes the map first and then the list.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class HeroTeaserSliderDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HeroTeaserSliderDto>() {
    val options: JsonReader.Options = JsonReader.Options.of(":items", ":itemsOrder")

    /**
     * Types.newParameterizedType keeps the generic arguments that Map::class.java alone would
     * lose, so Moshi can use String keys and decode each value as a HeroTeaserSliderItemDto.
     */
    val itemsAdapter: JsonAdapter<Map<String, HeroTeaserSliderItemDto>> =
        moshi.adapter<Map<String, HeroTeaserSliderItemDto>>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                HeroTeaserSliderItemDto::class.java,
            ),
            emptySet(),
            "items",
        )

    val itemsOrderAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "itemsOrder",
        )

    override fun fromJson(reader: JsonReader): HeroTeaserSliderDto {
        var items: Map<String, HeroTeaserSliderItemDto>? = null
        var itemsOrder: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here. A missing key fails at construction below; for
                // example, an object with only ":items" throws missingProperty for itemsOrder.
                0 ->
                    items = itemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", ":items", reader)

                1 ->
                    itemsOrder = itemsOrderAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("itemsOrder", ":itemsOrder", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any other key is skipped together with its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeroTeaserSliderDto(
            items = items ?: throw Util.missingProperty("items", ":items", reader),
            itemsOrder =
                itemsOrder
                    ?: throw Util.missingProperty(
                        "itemsOrder",
                        ":itemsOrder",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HeroTeaserSliderDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(":items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name(":itemsOrder")
        itemsOrderAdapter.toJson(writer, value_.itemsOrder)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HeroTeaserSliderDto)"
    }
}
