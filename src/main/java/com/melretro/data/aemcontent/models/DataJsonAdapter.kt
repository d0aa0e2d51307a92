/*
 * Maps Data to a JSON object holding one "content" array. Each element is parsed by the
 * ContentItems adapter through a List adapter built with Types.newParameterizedType. Other keys
 * are skipped, and a null or missing "content" fails.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  /**
   * The parameterized type lets Moshi choose its collection adapter for List<ContentItems> rather
   * than one for a raw List.
   */
  private val contentAdapter: JsonAdapter<List<ContentItems>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentItems::class.java),
      emptySet(), "content")

  override fun fromJson(reader: JsonReader): Data {
    var content: List<ContentItems>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and gives an empty list; only absence or null throws.
    return Data(
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')')
  }
}
