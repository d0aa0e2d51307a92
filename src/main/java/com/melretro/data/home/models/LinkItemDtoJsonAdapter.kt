/*
 * Reads and writes LinkItemDto as a JSON object with the keys "link" and "linkTitle". fromJson
 * collects both into nullable locals while skipping unknown keys, then requires each to be
 * present; toJson writes them in that fixed order. Decoding the nested link is left entirely to
 * whichever Link adapter the Moshi instance returns.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class LinkItemDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkItemDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("link", "linkTitle")

  /**
   * This adapter is looked up at construction, so creating LinkItemDtoJsonAdapter fails if the
   * Moshi instance cannot supply an adapter for Link.
   */
  private val linkAdapter: JsonAdapter<Link> = moshi.adapter(Link::class.java, emptySet(), "link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "linkTitle")

  override fun toString(): String = "GeneratedJsonAdapter(LinkItemDto)"

  override fun fromJson(reader: JsonReader): LinkItemDto {
    var link: Link? = null
    var linkTitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the Link adapter returns null, reading fails here; it does not fall back to
        // Link.Empty.
        0 -> link = linkAdapter.fromJson(reader) ?: throw unexpectedNull("link", "link", reader)
        1 -> linkTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("linkTitle",
            "linkTitle", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LinkItemDto(
        link = link ?: throw missingProperty("link", "link", reader),
        linkTitle = linkTitle ?: throw missingProperty("linkTitle", "linkTitle", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LinkItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    linkAdapter.toJson(writer, value_.link)
    writer.name("linkTitle")
    stringAdapter.toJson(writer, value_.linkTitle)
    writer.endObject()
  }
}
