/*
 * Converts Image to and from a JSON object with five keys. fromJson collects each known key into a
 * local variable, skipping unknown keys, then after the closing brace checks that both required
 * strings were seen before building the Image. The size fields and sortOrder stay null when absent
 * or null in the input. toJson writes all five keys in the same order as options.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "externalUrlLarge", "maxWidth", "maxHeight", "assetType", "sortOrder")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "externalUrlLarge")

  /**
   * javaObjectType asks for the boxed Integer adapter, so maxWidth and maxHeight can hold a JSON
   * null; this one instance parses both fields.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "maxWidth")

  private val sortOrderAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sortOrder")

  override fun fromJson(reader: JsonReader): Image? {
    reader.beginObject()
    var externalUrlLarge: String? = null
    var maxWidth: Int? = null
    var maxHeight: Int? = null
    var assetType: String? = null
    var sortOrder: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // externalUrlLarge and assetType are checked twice: here a present key with a JSON null is
        // rejected, and after endObject an absent key is rejected.
        0 -> {
          externalUrlLarge = stringAdapter.fromJson(reader)
          if (externalUrlLarge == null) {
            throw Util.unexpectedNull("externalUrlLarge",
                "externalUrlLarge", reader)
          }
        }
        1 -> maxWidth = integerAdapter.fromJson(reader)
        2 -> maxHeight = integerAdapter.fromJson(reader)
        3 -> {
          assetType = stringAdapter.fromJson(reader)
          if (assetType == null) {
            throw Util.unexpectedNull("assetType",
                "assetType", reader)
          }
        }
        // sortOrder has its own adapter but no null check, so a null or missing value is kept as
        // null.
        4 -> sortOrder = sortOrderAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    if (externalUrlLarge == null) {
      throw Util.missingProperty("externalUrlLarge",
          "externalUrlLarge", reader)
    }
    if (assetType == null) {
      throw Util.missingProperty("assetType", "assetType",
          reader)
    }
    return Image(externalUrlLarge, maxWidth, maxHeight, assetType,
        sortOrder)
  }

  override fun toJson(writer: JsonWriter, value: Image?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("externalUrlLarge")
    stringAdapter.toJson(writer, value.externalUrlLarge)
    writer.name("maxWidth")
    integerAdapter.toJson(writer, value.maxWidth)
    writer.name("maxHeight")
    integerAdapter.toJson(writer, value.maxHeight)
    writer.name("assetType")
    stringAdapter.toJson(writer, value.assetType)
    writer.name("sortOrder")
    sortOrderAdapter.toJson(writer, value.sortOrder)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Image)"
  }
}
