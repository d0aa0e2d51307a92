/*
 * Moshi adapter for ContentItems. fromJson scans the object for ":items", hands its value to the
 * Moshi-supplied RootItem adapter and skips all other keys; toJson writes the single key back.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ContentItemsJsonAdapter(moshi: Moshi) : JsonAdapter<ContentItems>() {
  private val options: JsonReader.Options = JsonReader.Options.of(":items")

  private val rootItemAdapter: JsonAdapter<RootItem> = moshi.adapter(RootItem::class.java,
      emptySet(), "rootItem")

  override fun fromJson(reader: JsonReader): ContentItems {
    var rootItem: RootItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null under ":items" fails here, while a missing key fails after endObject. A
        // second ":items" replaces the first.
        0 -> rootItem = rootItemAdapter.fromJson(reader) ?:
            throw unexpectedNull("rootItem", ":items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContentItems(
        rootItem = rootItem ?: throw missingProperty("rootItem", ":items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentItems?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The name and value are both written between beginObject and endObject, so the output is
    // always a one-key object such as {":items": ...}.
    writer.beginObject()
    writer.name(":items")
    rootItemAdapter.toJson(writer, value_.rootItem)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ContentItems").append(')') }
}
