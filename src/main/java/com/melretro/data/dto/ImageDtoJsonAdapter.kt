/*
 * Reads and writes ImageDto, a set of five required fields: two strings and three ints. One String
 * adapter and one Int adapter are each shared across the fields of their type. Each field is
 * collected into a nullable local while the keys are read in any order. A null value fails as soon
 * as it is read, and each field is checked for absence only after the closing brace.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("DEPRECATION")
class ImageDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageDto>() {
  /**
   * Indices 0 to 4 follow this order; the when branches and the locals they fill depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("externalUrlLarge",
      "assetType", "maxWidth", "maxHeight", "sortOrder")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "externalUrlLarge")

  /**
   * The Int adapter rejects numbers that are not whole or that exceed the Int range, such as 1.5.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxWidth")

  override fun toString(): String = "GeneratedJsonAdapter(ImageDto)"

  override fun fromJson(reader: JsonReader): ImageDto {
    // Locals are nullable so that null means the key has not been seen yet; their declaration
    // order does not matter.
    var maxWidth: Int? = null
    var externalUrlLarge: String? = null
    var assetType: String? = null
    var maxHeight: Int? = null
    var sortOrder: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> externalUrlLarge = stringAdapter.fromJson(reader) ?: throw unexpectedNull("externalUrlLarge",
            "externalUrlLarge", reader)
        1 -> assetType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("assetType",
            "assetType", reader)
        2 -> maxWidth = intAdapter.fromJson(reader) ?: throw unexpectedNull("maxWidth", "maxWidth",
            reader)
        3 -> maxHeight = intAdapter.fromJson(reader) ?: throw unexpectedNull("maxHeight",
            "maxHeight", reader)
        4 -> sortOrder = intAdapter.fromJson(reader) ?: throw unexpectedNull("sortOrder",
            "sortOrder", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageDto(
        externalUrlLarge = externalUrlLarge ?: throw missingProperty("externalUrlLarge",
            "externalUrlLarge", reader),
        assetType = assetType ?: throw missingProperty("assetType", "assetType", reader),
        maxWidth = maxWidth ?: throw missingProperty("maxWidth", "maxWidth", reader),
        maxHeight = maxHeight ?: throw missingProperty("maxHeight", "maxHeight", reader),
        sortOrder = sortOrder ?: throw missingProperty("sortOrder", "sortOrder", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ImageDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("externalUrlLarge")
    stringAdapter.toJson(writer, value.externalUrlLarge)
    writer.name("assetType")
    stringAdapter.toJson(writer, value.assetType)
    writer.name("maxWidth")
    intAdapter.toJson(writer, value.maxWidth)
    writer.name("maxHeight")
    intAdapter.toJson(writer, value.maxHeight)
    writer.name("sortOrder")
    intAdapter.toJson(writer, value.sortOrder)
    writer.endObject()
  }
}
