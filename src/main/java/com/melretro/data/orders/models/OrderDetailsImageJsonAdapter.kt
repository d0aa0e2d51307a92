/*
 * Converts OrderDetailsImage to and from a JSON object with the keys url, maxWidth and maxHeight,
 * all optional. One nullable String delegate handles url, and one boxed Int delegate handles both
 * dimensions.
 */
package com.melretro.data.orders.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class OrderDetailsImageJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailsImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "maxWidth",
      "maxHeight")

  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * Int::class.javaObjectType is the boxed Integer, so a JSON null gives null; this delegate is
   * reused for maxHeight.
   */
  private val maxWidthAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxWidth")

  /**
   * 39 = 21 for GeneratedJsonAdapter( + 17 characters of OrderDetailsImage + 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("OrderDetailsImage").append(')') }

  public override fun fromJson(reader: JsonReader): OrderDetailsImage {
    var url: String? = null
    var maxWidth: Int? = null
    var maxHeight: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = urlAdapter.fromJson(reader)
        1 -> maxWidth = maxWidthAdapter.fromJson(reader)
        // A key repeated in the JSON keeps its last value, and an unknown key is skipped together
        // with its value.
        2 -> maxHeight = maxWidthAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No key is required, so an absent dimension stays null.
    return OrderDetailsImage(
        url = url,
        maxWidth = maxWidth,
        maxHeight = maxHeight
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderDetailsImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("maxWidth")
    maxWidthAdapter.toJson(writer, value_.maxWidth)
    writer.name("maxHeight")
    maxWidthAdapter.toJson(writer, value_.maxHeight)
    writer.endObject()
  }
}
