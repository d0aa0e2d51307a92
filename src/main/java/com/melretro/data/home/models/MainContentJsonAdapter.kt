/*
 * Converts MainContent to and from a JSON object whose two required fields use colon-prefixed
 * names, ":items" and ":itemsOrder". At construction it asks Moshi once for adapters of
 * Map<String, BannerItem> and List<String>, then hands each field's value to them. How a single
 * BannerItem is read or written depends on whatever adapter that Moshi instance supplies for the
 * BannerItem type. Reading fails on a missing or null field, and no check ties itemsOrder entries
 * to the keys of items.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MainContentJsonAdapter(moshi: Moshi) : JsonAdapter<MainContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of(":items", ":itemsOrder")

  private val itemsAdapter: JsonAdapter<Map<String, BannerItem>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      BannerItem::class.java), emptySet(), "items")

  private val itemsOrderAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "itemsOrder")

  override fun fromJson(reader: JsonReader): MainContent {
    var items: Map<String, BannerItem>? = null
    var itemsOrder: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown names, including ones without the leading colon such as "items", fall to -1 and
        // are skipped.
        0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", ":items", reader)
        1 -> itemsOrder = itemsOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsOrder",
            ":itemsOrder", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MainContent(
        items = items ?: throw Util.missingProperty("items", ":items", reader),
        itemsOrder = itemsOrder ?: throw Util.missingProperty("itemsOrder", ":itemsOrder", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MainContent?) {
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

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("MainContent").append(')')
  }
}
