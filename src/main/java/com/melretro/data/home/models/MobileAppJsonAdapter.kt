/*
 * Converts MobileApp to and from a JSON object with one required "homepage" field, delegating the
 * nested object to the Homepage adapter obtained from Moshi at construction. Reading skips unknown
 * names and throws as soon as "homepage" is JSON null. It also throws after the closing brace if
 * "homepage" never appeared. Writing emits only that field.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MobileAppJsonAdapter(moshi: Moshi) : JsonAdapter<MobileApp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("homepage")

  private val homepageAdapter: JsonAdapter<Homepage> = moshi.adapter<Homepage>(Homepage::class.java,
      emptySet(), "homepage")

  override fun fromJson(reader: JsonReader): MobileApp {
    var homepage: Homepage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> homepage = homepageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homepage",
            "homepage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so the reader
          // is positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MobileApp(
        homepage = homepage ?: throw Util.missingProperty("homepage", "homepage", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MobileApp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("homepage")
    homepageAdapter.toJson(writer, value_.homepage)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("MobileApp").append(')')
  }
}
