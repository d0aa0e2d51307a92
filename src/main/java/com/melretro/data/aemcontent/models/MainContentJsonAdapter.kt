/*
 * Converts MainContent to and from a JSON object whose two required members have colon-prefixed
 * names, ":items" and ":itemsOrder". The map and list adapters are looked up from the supplied
 * Moshi with parameterized types. Each AemComponent value is therefore read and written by
 * whatever adapter that Moshi instance provides for AemComponent. fromJson accepts the members in
 * any order and checks for absence only after endObject.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MainContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MainContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      ":items",
      ":itemsOrder")

  /**
   * When this adapter returns null, fromJson throws, so ":items": null is rejected rather than
   * stored.
   */
  private val nullableMapOfStringAemComponentAdapter:
      JsonAdapter<Map<String, AemComponent>> =
      moshi.adapter<Map<String, AemComponent>>(Types.newParameterizedType(Map::class.java,
      String::class.java, AemComponent::class.java), emptySet(), "items")

  /**
   * A JSON null for ":itemsOrder" is rejected in the same way. An empty list is accepted.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "itemsOrder")

  override fun fromJson(reader: JsonReader): MainContent {
    var items: Map<String, AemComponent>? = null
    var itemsOrder: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = nullableMapOfStringAemComponentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", ":items", reader)
        1 -> itemsOrder = nullableListOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("itemsOrder", ":itemsOrder", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The errors carry both the Kotlin property name and the JSON key, for example "items" and
    // ":items", so a missing ":items" is reported under both names.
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
    nullableMapOfStringAemComponentAdapter.toJson(writer, value_.items)
    writer.name(":itemsOrder")
    nullableListOfStringAdapter.toJson(writer, value_.itemsOrder)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MainContent").append(')') }
}
