/*
 * Converts ContentItems to and from a JSON object with one recognised key, ":items", whose value
 * is handled by the RootItem adapter looked up once at construction. Reading skips any other key
 * and fails if ":items" is absent or null. Writing always emits exactly that one key.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ContentItemsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentItems>() {
  /**
   * selectName returns a position in this list, so branch 0 means ":items" and -1 means any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(":items")

  private val rootItemAdapter: JsonAdapter<RootItem> = moshi.adapter(RootItem::class.java,
      emptySet(), "rootItem")

  override fun fromJson(reader: JsonReader): ContentItems {
    var rootItem: RootItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rootItem = rootItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rootItem",
            ":items", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentItems(
        rootItem = rootItem ?: throw Util.missingProperty("rootItem", ":items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentItems?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(":items")
    rootItemAdapter.toJson(writer, value_.rootItem)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 12 for
   * "ContentItems" and 1 for ')'.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ContentItems").append(')')
  }
}
