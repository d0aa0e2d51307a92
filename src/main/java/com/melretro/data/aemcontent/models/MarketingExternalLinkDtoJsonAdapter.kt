/*
 * Converts MarketingExternalLinkDto to and from a JSON object with three required string members.
 * One shared string adapter serves all three, since each property has the String type. fromJson
 * collects members in any order; it rejects a JSON null at once and a missing member after the
 * object ends. toJson always writes ":reference-type", "type" and "url" in that order.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MarketingExternalLinkDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarketingExternalLinkDto>() {
  /**
   * The JSON key ":reference-type" differs from the Kotlin property referenceType, so the error
   * helpers below receive both names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      ":reference-type",
      "type",
      "url",
      )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "referenceType",
      )

  override fun fromJson(reader: JsonReader): MarketingExternalLinkDto {
    var referenceType: String? = null
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"type":"a","url":"b"} passes the loop but then fails with a missing-property
        // error for referenceType, which is checked first at construction.
        0 -> referenceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceType",
            ":reference-type", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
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
    return MarketingExternalLinkDto(
        referenceType = referenceType ?: throw Util.missingProperty("referenceType",
            ":reference-type", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketingExternalLinkDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(":reference-type")
    stringAdapter.toJson(writer, value_.referenceType)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * The capacity of 46 equals 21 + 24 + 1: the lengths of "GeneratedJsonAdapter(", the class name
   * and ")".
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MarketingExternalLinkDto").append(')') }
}
