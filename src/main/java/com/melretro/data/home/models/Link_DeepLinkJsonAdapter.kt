/*
 * Reads and writes Link.DeepLink, mapping the JSON key "mobileAppNativeViewKey" to viewKey and
 * "type" to type. fromJson gathers both strings in any order, skips other keys, and requires both
 * to be present and non-null; toJson writes the same two keys back, so a round trip keeps the JSON
 * names.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class Link_DeepLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Link.DeepLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobileAppNativeViewKey", "type")

  /**
   * This one String adapter is shared by both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "viewKey")

  override fun toString(): String = "GeneratedJsonAdapter(Link.DeepLink)"

  override fun fromJson(reader: JsonReader): Link.DeepLink {
    var viewKey: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the Kotlin property and the JSON key, for example viewKey and
        // mobileAppNativeViewKey, so either can be traced.
        0 -> viewKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("viewKey",
            "mobileAppNativeViewKey", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so a missing key is reported only once the whole object
    // has been consumed.
    return Link.DeepLink(
        viewKey = viewKey ?: throw missingProperty("viewKey", "mobileAppNativeViewKey", reader),
        type = type ?: throw missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Link.DeepLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobileAppNativeViewKey")
    stringAdapter.toJson(writer, value_.viewKey)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
