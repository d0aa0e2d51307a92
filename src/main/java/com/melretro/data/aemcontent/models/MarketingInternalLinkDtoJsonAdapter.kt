/*
 * Converts MarketingInternalLinkDto to and from JSON, mapping referenceType to the
 * ":reference-type" key. fromJson accepts the keys in any order and collects each value into a
 * local nullable variable. It then builds the DTO and rejects any required key that never
 * appeared. toJson writes all five keys in declaration order and refuses a null DTO.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MarketingInternalLinkDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarketingInternalLinkDto>() {
  /**
   * The order here sets the branch numbers in fromJson: 0 ":reference-type", 1 localPath, 2 path,
   * 3 type, 4 url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(":reference-type", "localPath",
      "path", "type", "url")

  /**
   * This String adapter also reads and writes path, type and url, so any change to it affects all
   * four required fields.
   */
  private val referenceTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "referenceType")

  /**
   * This is the only field whose value is stored as returned, so a JSON null leaves localPath null
   * without failing.
   */
  private val localPathAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "localPath")

  override fun fromJson(reader: JsonReader): MarketingInternalLinkDto {
    var referenceType: String? = null
    var localPath: String? = null
    var path: String? = null
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched name gives -1 and is skipped with its value; a key seen twice keeps its last
      // value.
      when (reader.selectName(options)) {
        // The first argument names the Kotlin property and the second names the JSON key, which
        // differ only for referenceType.
        0 -> referenceType = referenceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceType", ":reference-type",
            reader)
        1 -> localPath = localPathAdapter.fromJson(reader)
        2 -> path = referenceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        3 -> type = referenceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        4 -> url = referenceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with path, type and url but no ":reference-type" throws here for
    // referenceType, even when localPath is present.
    return MarketingInternalLinkDto(
        referenceType = referenceType ?: throw Util.missingProperty("referenceType", ":reference-type", reader),
        localPath = localPath,
        path = path ?: throw Util.missingProperty("path", "path", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketingInternalLinkDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order whatever order they had when read.
    writer.beginObject()
    writer.name(":reference-type")
    referenceTypeAdapter.toJson(writer, value_.referenceType)
    writer.name("localPath")
    localPathAdapter.toJson(writer, value_.localPath)
    writer.name("path")
    referenceTypeAdapter.toJson(writer, value_.path)
    writer.name("type")
    referenceTypeAdapter.toJson(writer, value_.type)
    writer.name("url")
    referenceTypeAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * 46 is 21 for the prefix, 24 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MarketingInternalLinkDto").append(')')
    }
}
