/*
 * Converts a Link.External to and from a JSON object holding one required string, "url". Reading
 * walks the object's names, keeps the last "url" value seen and skips every other name. It fails
 * if "url" was absent or null. Writing emits the same single field.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Link_ExternalJsonAdapter(moshi: Moshi) : JsonAdapter<Link.External>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  override fun fromJson(reader: JsonReader): Link.External {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, here 0 for "url", or -1 for any other
      // name. A repeated "url" overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Link.External(
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Link.External?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("Link.External").append(')')
  }
}
