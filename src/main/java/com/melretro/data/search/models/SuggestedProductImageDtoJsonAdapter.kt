/*
 * Converts SuggestedProductImageDto to and from JSON with Moshi, using String, Int and Float
 * adapters fetched once from the Moshi given to the constructor. fromJson accepts keys in any
 * order and skips keys it does not know. A repeated key keeps its last value. Once the object
 * closes, it builds the DTO, and maxWidth, maxHeight and ratio must have been seen by then. toJson
 * writes all seven keys in a fixed order.
 */
package com.melretro.data.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SuggestedProductImageDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SuggestedProductImageDto>() {
  /**
   * The position of each key here is the index selectName returns, so the when branches in
   * fromJson must follow this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("externalUrlLarge",
      "externalUrlSmall", "maxWidth", "maxHeight", "ratio", "assetType", "sortOrder")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "externalUrlLarge")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxWidth")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "ratio")

  public override fun fromJson(reader: JsonReader): SuggestedProductImageDto {
    var externalUrlLarge: String? = null
    var externalUrlSmall: String? = null
    var maxWidth: Int? = null
    var maxHeight: Int? = null
    var ratio: Float? = null
    var assetType: String? = null
    var sortOrder: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        0 -> externalUrlLarge = stringAdapter.fromJson(reader)
        1 -> externalUrlSmall = stringAdapter.fromJson(reader)
        // An explicit JSON null for a required number is rejected here, instead of being left to
        // the missing-property check below.
        2 -> maxWidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxWidth", "maxWidth",
            reader)
        3 -> maxHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxHeight",
            "maxHeight", reader)
        4 -> ratio = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratio", "ratio",
            reader)
        5 -> assetType = stringAdapter.fromJson(reader)
        6 -> sortOrder = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the input leave their locals null, and a null in a required number throws.
    // For example, an object with only ratio fails on maxWidth first, since arguments are
    // evaluated in order.
    return SuggestedProductImageDto(
        externalUrlLarge = externalUrlLarge,
        externalUrlSmall = externalUrlSmall,
        maxWidth = maxWidth ?: throw Util.missingProperty("maxWidth", "maxWidth", reader),
        maxHeight = maxHeight ?: throw Util.missingProperty("maxHeight", "maxHeight", reader),
        ratio = ratio ?: throw Util.missingProperty("ratio", "ratio", reader),
        assetType = assetType,
        sortOrder = sortOrder
    )
  }

  /**
   * Writes every property, including null strings; whether those appear as JSON null depends on
   * the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: SuggestedProductImageDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("externalUrlLarge")
    stringAdapter.toJson(writer, value_.externalUrlLarge)
    writer.name("externalUrlSmall")
    stringAdapter.toJson(writer, value_.externalUrlSmall)
    writer.name("maxWidth")
    intAdapter.toJson(writer, value_.maxWidth)
    writer.name("maxHeight")
    intAdapter.toJson(writer, value_.maxHeight)
    writer.name("ratio")
    floatAdapter.toJson(writer, value_.ratio)
    writer.name("assetType")
    stringAdapter.toJson(writer, value_.assetType)
    writer.name("sortOrder")
    stringAdapter.toJson(writer, value_.sortOrder)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("SuggestedProductImageDto").append(')')
  }
}
