/*
 * Converts HeroTeaserSliderDto to and from a JSON object whose two keys both start with a colon.
 * The constructor asks Moshi once for a map adapter and a list adapter. fromJson walks the
 * object's keys, hands each recognised value to the matching adapter, and builds the DTO only
 * after endObject. toJson writes the two keys in a fixed order through the same adapters. The map
 * and the order list are read independently, and nothing here checks that the list's entries match
 * the map's keys.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 *
 *
 *This class provides a JSON adapter for the model of class type HeroTeaserSliderDto.
 */
class HeroTeaserSliderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HeroTeaserSliderDto>() {
    /**
     * The index order matters: selectName returns 0 for ":items" and 1 for ":itemsOrder", and the
     * when branches below rely on that. Any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(":items", ":itemsOrder")

    private val itemsAdapter: JsonAdapter<Map<String, HeroTeaserSliderItemDto>> =
        moshi.adapter(Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                HeroTeaserSliderItemDto::class.java), emptySet(), "items")

    private val itemsOrderAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                String::class.java), emptySet(), "itemsOrder")

    override fun fromJson(reader: JsonReader): HeroTeaserSliderDto {
        var items: Map<String, HeroTeaserSliderItemDto>? = null
        var itemsOrder: List<String>? = null

        reader.beginObject();
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = itemsAdapter.fromJson(reader) ?: throw unexpectedNull("items", ":items", reader)

                }
                1 -> {
                    itemsOrder = itemsOrderAdapter.fromJson(reader) ?: throw unexpectedNull("itemsOrder", ":itemsOrder", reader)

                }
            }
        }
        reader.endObject();
        // If either key is absent, the constructor is never reached: for {":items":{}} alone,
        // missingProperty throws for itemsOrder.
        return HeroTeaserSliderDto(
                items = items ?: throw missingProperty("items", ":items", reader),
                itemsOrder = itemsOrder ?: throw missingProperty("itemsOrder", ":itemsOrder", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HeroTeaserSliderDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(":items")
        itemsAdapter.toJson(writer, value.items)
        writer.name(":itemsOrder")
        itemsOrderAdapter.toJson(writer, value.itemsOrder)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("HeroTeaserSliderDto").append(')') }
}
