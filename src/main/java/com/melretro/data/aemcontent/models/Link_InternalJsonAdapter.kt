/*
 * Converts a Link.Internal to and from a JSON object with three required string members: "path",
 * "localPath" and "url". fromJson reads the members in any order into local nullable variables and
 * builds the object only after endObject. toJson writes the three names in a fixed order. The
 * options table and the one string adapter are built once per adapter instance, and both
 * directions share them.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [Link.Internal].
 */
internal class Link_InternalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Link.Internal>() {
  /**
   * The index order here must match the when branches in fromJson. selectName returns 0 for
   * "path", 1 for "localPath", 2 for "url" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "path",
      "localPath",
      "url",
      )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "path",
      )

  override fun fromJson(reader: JsonReader): Link.Internal {
    var path: String? = null
    var localPath: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any member fails at once. If a member appears twice, the later value
        // overwrites the earlier one.
        0 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        1 -> localPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localPath",
            "localPath", reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent members are checked in constructor-argument order, so an empty object fails on "path"
    // first.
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
      append("GeneratedJsonAdapter(").append("Link.Internal").append(')') }
}
