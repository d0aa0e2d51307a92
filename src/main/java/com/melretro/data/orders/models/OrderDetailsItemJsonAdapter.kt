/*
 * Converts between a JSON object and OrderDetailsItem with Moshi, and both properties are
 * optional. fromJson matches each key against options by position and hands the value to a typed
 * adapter taken from the Moshi instance at construction; it skips unknown keys. toJson writes both
 * keys in a fixed order, nulls included.
 */
package com.melretro.data.orders.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderDetailsItemJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailsItem>() {
    /**
     * Each name's position is the index selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("urlSlugText", "image")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "urlSlugText")
    private val imageAdapter: JsonAdapter<OrderDetailsImage?> = moshi.adapter(OrderDetailsImage::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): OrderDetailsItem {
        var urlSlugText: String? = null
        var image: OrderDetailsImage? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> urlSlugText = stringAdapter.fromJson(reader)
                1 -> image = imageAdapter.fromJson(reader)
                else -> {
                    // selectName returns -1 for an unmatched key without consuming it, so the name
                    // and then its value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OrderDetailsItem(urlSlugText = urlSlugText, image = image)
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetailsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urlSlugText")
        stringAdapter.toJson(writer, value_.urlSlugText)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderDetailsItem)"
}
