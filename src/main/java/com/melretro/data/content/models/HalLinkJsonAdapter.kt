/*
 * Converts between a JSON object holding one "href" string and a HalLink whose link property
 * carries it, using the options table and a String adapter from the Moshi instance.
 */
package com.melretro.data.content.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("DEPRECATION")
class HalLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HalLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "link")

  override fun toString(): String = "GeneratedJsonAdapter(HalLink)"

  override fun fromJson(reader: JsonReader): HalLink {
    var href: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A "href" key that is present but null fails here; if the key repeats, the last value
        // wins.
        0 -> href = stringAdapter.fromJson(reader) ?: throw unexpectedNull("link", "href", reader)
        -1 -> {
          // selectName leaves an unmatched name unread, so the name must be skipped before its
          // value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "href" key, such as {}, fails here after the whole object has been read.
    return HalLink(
        link = href ?: throw missingProperty("link", "href", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HalLink?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    stringAdapter.toJson(writer, value.link)
    writer.endObject()
  }
}
