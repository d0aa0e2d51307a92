/*
 * Reads and writes the Links object, whose "config" and "mobile-app-navigation" keys each hold a
 * HalLink. Both keys go through one HalLink adapter obtained from the Moshi instance, so the inner
 * format of each follows that adapter. Both values are required: a null or absent one throws,
 * while any other key is skipped.
 */
package com.melretro.data.content.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("DEPRECATION")
class LinksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Links>() {
  /**
   * Option indices 0 and 1 follow this order and must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("config",
      "mobile-app-navigation")

  private val halLinkAdapter: JsonAdapter<HalLink> =
      moshi.adapter(HalLink::class.java, emptySet(), "config")

  override fun toString(): String = "GeneratedJsonAdapter(Links)"

  override fun fromJson(reader: JsonReader): Links {
    var config: HalLink? = null
    var mobileAppNavigation: HalLink? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> config = halLinkAdapter.fromJson(reader) ?: throw unexpectedNull("config", "config",
            reader)
        1 -> mobileAppNavigation = halLinkAdapter.fromJson(reader) ?: throw unexpectedNull(
            "mobileAppNavigation", "mobile-app-navigation", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"config":{"href":"a"}} the config check passes and mobileAppNavigation throws a
    // missing-property error.
    return Links(
        config = config ?: throw missingProperty("config", "config", reader),
        mobileAppNavigation = mobileAppNavigation ?: throw missingProperty("mobileAppNavigation",
            "mobile-app-navigation", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Links?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("config")
    halLinkAdapter.toJson(writer, value.config)
    // Fields are written in a fixed order, and the hyphenated key is kept exactly as it is read.
    writer.name("mobile-app-navigation")
    halLinkAdapter.toJson(writer, value.mobileAppNavigation)
    writer.endObject()
  }
}
