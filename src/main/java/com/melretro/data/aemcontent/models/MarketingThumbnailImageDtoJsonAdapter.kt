/*
 * Converts between JSON objects and MarketingThumbnailImageDto values, where the JSON key
 * ":reference-type" maps to referenceType. All three properties are required. fromJson rejects a
 * null value at the key and rejects an absent key after the loop, and each error names both the
 * Kotlin name and the JSON name. toJson writes the three keys in a fixed order.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MarketingThumbnailImageDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarketingThumbnailImageDto>() {
  /**
   * Indexes 0 to 2 here must line up with the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(":reference-type", "altText",
      "originals")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "referenceType")

  /**
   * The list type is built with Types.newParameterizedType so Moshi can supply an element adapter
   * for MarketingImageOriginalDto; an empty array passes the null checks.
   */
  private val listOfMarketingImageOriginalDtoAdapter: JsonAdapter<List<MarketingImageOriginalDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MarketingImageOriginalDto::class.java), emptySet(),
      "originals")

  override fun fromJson(reader: JsonReader): MarketingThumbnailImageDto {
    var referenceType: String? = null
    var altText: String? = null
    var originals: List<MarketingImageOriginalDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> referenceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceType",
            ":reference-type", reader)
        // If altText occurs twice, the later value overwrites the earlier one, and a null at
        // either occurrence still throws.
        1 -> altText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("altText", "altText", reader)
        2 -> originals = listOfMarketingImageOriginalDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("originals", "originals", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarketingThumbnailImageDto(
        referenceType = referenceType ?: throw Util.missingProperty("referenceType", ":reference-type", reader),
        altText = altText ?: throw Util.missingProperty("altText", "altText", reader),
        originals = originals ?: throw Util.missingProperty("originals", "originals", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketingThumbnailImageDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(":reference-type")
    stringAdapter.toJson(writer, value_.referenceType)
    writer.name("altText")
    stringAdapter.toJson(writer, value_.altText)
    writer.name("originals")
    listOfMarketingImageOriginalDtoAdapter.toJson(writer, value_.originals)
    writer.endObject()
  }

  /**
   * Capacity 48 matches 21 characters for "GeneratedJsonAdapter(", 26 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MarketingThumbnailImageDto").append(')') }
}
