/*
 * Converts a Link.Internal to and from a JSON object with three required strings, "path",
 * "localPath" and "url", all read and written through one shared String adapter. Reading collects
 * each field by its index in options and skips unknown names. It builds the object only after the
 * closing brace, once all three are known. Writing emits the three fields in that fixed order.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Link_InternalJsonAdapter(moshi: Moshi) : JsonAdapter<Link.Internal>() {
  private val options: JsonReader.Options = JsonReader.Options.of("path", "localPath",
      "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "path")

  override fun fromJson(reader: JsonReader): Link.Internal {
    var path: String? = null
    var localPath: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order in options: 0 is path, 1 is localPath and 2 is url. An explicit
      // JSON null for any of them throws at once rather than at the end of the object.
      when (reader.selectName(options)) {
        0 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        1 -> localPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localPath",
            "localPath", reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field left out throws here, naming the first one missing in path, localPath, url order.
    return Link.Internal(
        path = path ?: throw Util.missingProperty("path", "path", reader),
        localPath = localPath ?: throw Util.missingProperty("localPath", "localPath", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Link.Internal?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("localPath")
    stringAdapter.toJson(writer, value_.localPath)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("Link.Internal").append(')')
  }
}
