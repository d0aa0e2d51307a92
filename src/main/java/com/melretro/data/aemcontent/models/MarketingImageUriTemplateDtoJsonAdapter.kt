/*
 * Converts MarketingImageUriTemplateDto to and from a JSON object with the keys cropCenter,
 * scaleHeight and scaleWidth. fromJson reads the object once and sends each known key's value to
 * one of two String adapters. It builds the DTO only after the loop, so a missing required key is
 * caught only when the whole object has been read. toJson writes the same three keys in a fixed
 * order.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MarketingImageUriTemplateDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarketingImageUriTemplateDto>() {
  /**
   * The when in fromJson matches on these positions: 0 is cropCenter, 1 is scaleHeight and 2 is
   * scaleWidth, so reordering the names means renumbering the branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("cropCenter", "scaleHeight", "scaleWidth")

  private val cropCenterAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cropCenter")

  /**
   * Shared by scaleHeight and scaleWidth; the caller turns a null result for either key into an
   * exception.
   */
  private val scaleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "scaleHeight")

  override fun fromJson(reader: JsonReader): MarketingImageUriTemplateDto {
    var cropCenter: String? = null
    var scaleHeight: String? = null
    var scaleWidth: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched index, or -1 without consuming the name; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> cropCenter = cropCenterAdapter.fromJson(reader)
        // An explicit JSON null for a required key fails here at once, while an absent key fails
        // only after the loop.
        1 -> scaleHeight = scaleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scaleHeight",
            "scaleHeight", reader)
        2 -> scaleWidth = scaleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scaleWidth",
            "scaleWidth", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"scaleHeight":"100"} gets through the loop but throws missingProperty for
    // scaleWidth; a missing cropCenter stays null.
    return MarketingImageUriTemplateDto(
        cropCenter = cropCenter,
        scaleHeight = scaleHeight ?: throw Util.missingProperty("scaleHeight", "scaleHeight",
            reader),
        scaleWidth = scaleWidth ?: throw Util.missingProperty("scaleWidth", "scaleWidth", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketingImageUriTemplateDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cropCenter")
    cropCenterAdapter.toJson(writer, value_.cropCenter)
    writer.name("scaleHeight")
    scaleAdapter.toJson(writer, value_.scaleHeight)
    writer.name("scaleWidth")
    scaleAdapter.toJson(writer, value_.scaleWidth)
    writer.endObject()
  }

  /**
   * The capacity of 50 is the exact result length: 21 for the prefix, 28 for the class name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("MarketingImageUriTemplateDto").append(')')
    }
}
