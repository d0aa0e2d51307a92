/*
 * Moshi adapter for Data: fromJson reads the "content" array through a list adapter and skips
 * other keys, and toJson writes the array back as the only key.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  /**
   * newParameterizedType builds the type List<ContentItems>, so Moshi returns a list adapter that
   * reads each element with the ContentItems adapter.
   */
  private val contentAdapter: JsonAdapter<List<ContentItems>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentItems::class.java),
      emptySet(), "content")

  override fun fromJson(reader: JsonReader): Data {
    var content: List<ContentItems>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array [] yields an empty list and passes; only a null value or an absent key is
        // rejected.
        0 -> content = contentAdapter.fromJson(reader) ?:
            throw unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"other": 1}, the loop skips the only key, and this line throws missingProperty for
    // content.
    return Data(
        content = content ?: throw missingProperty("content", "content", reader)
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

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }
}
