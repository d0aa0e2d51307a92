/*
 * Converts MarketingMobileAppNativeViewDto to and from JSON using a single String adapter for all
 * three required keys. fromJson stores each matched value in a local nullable variable during the
 * loop. After the loop it builds the DTO, so an absent key and a JSON null fail at different
 * points but both throw. toJson writes the keys in a fixed order and refuses a null DTO.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MarketingMobileAppNativeViewDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarketingMobileAppNativeViewDto>() {
  /**
   * The position of each name is the branch number used in fromJson: 0, 1 and 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(":reference-type",
      "mobileAppNativeViewKey", "type")

  /**
   * Shared by all three properties, although its label names only referenceType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "referenceType")

  override fun fromJson(reader: JsonReader): MarketingMobileAppNativeViewDto {
    var referenceType: String? = null
    var mobileAppNativeViewKey: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order; an unknown key is skipped, and a repeated key keeps its last
      // value.
      when (reader.selectName(options)) {
        // A JSON null fails here at once with the JSON key name ":reference-type" in the error.
        0 -> referenceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceType",
            ":reference-type", reader)
        1 -> mobileAppNativeViewKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "mobileAppNativeViewKey", "mobileAppNativeViewKey", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"type":"x","mobileAppNativeViewKey":"y"} is read fully and then throws here
    // for referenceType.
    return MarketingMobileAppNativeViewDto(
        referenceType = referenceType ?: throw Util.missingProperty("referenceType", ":reference-type", reader),
        mobileAppNativeViewKey = mobileAppNativeViewKey ?: throw Util.missingProperty("mobileAppNativeViewKey", "mobileAppNativeViewKey", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketingMobileAppNativeViewDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(":reference-type")
    stringAdapter.toJson(writer, value_.referenceType)
    writer.name("mobileAppNativeViewKey")
    stringAdapter.toJson(writer, value_.mobileAppNativeViewKey)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 53 is 21 for the prefix, 31 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("MarketingMobileAppNativeViewDto").append(')')
    }
}
