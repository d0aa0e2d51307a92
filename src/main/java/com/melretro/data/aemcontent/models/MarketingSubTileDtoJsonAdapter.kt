/*
 * Converts between JSON objects and MarketingSubTileDto values using property adapters obtained
 * from Moshi at construction. fromJson reads the object's keys in one pass, keeping the last value
 * seen for each key, then builds the DTO; it fails only when positionID is absent or null. toJson
 * writes all six keys in a fixed order.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MarketingSubTileDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarketingSubTileDto>() {
  /**
   * Each name's position here is the index that the when in fromJson matches, so reordering or
   * adding names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("altText",
      "description",
      "linkTypes",
      "positionID",
      "thumbnailImage",
      "title")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "altText")

  private val nullableMarketingLinkTypesDtoAdapter: JsonAdapter<MarketingLinkTypesDto?> =
      moshi.adapter(MarketingLinkTypesDto::class.java, emptySet(), "linkTypes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "positionID")

  private val nullableMarketingThumbnailImageDtoAdapter: JsonAdapter<MarketingThumbnailImageDto?> =
      moshi.adapter(MarketingThumbnailImageDto::class.java, emptySet(), "thumbnailImage")

  override fun fromJson(reader: JsonReader): MarketingSubTileDto {
    var altText: String? = null
    var description: String? = null
    var linkTypes: MarketingLinkTypesDto? = null
    // This stays nullable until the loop ends, so an absent key remains null and is then reported
    // through missingProperty.
    var positionID: Int? = null
    var thumbnailImage: MarketingThumbnailImageDto? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index, or -1 without consuming an unmatched name, so the
      // -1 branch must call skipName before skipValue discards the value and anything nested in
      // it.
      when (reader.selectName(options)) {
        0 -> altText = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> linkTypes = nullableMarketingLinkTypesDtoAdapter.fromJson(reader)
        // A null result is rejected here with unexpectedNull, which names both the property and
        // the JSON path; an absent key gives a different error after the loop.
        3 -> positionID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positionID",
            "positionID", reader)
        4 -> thumbnailImage = nullableMarketingThumbnailImageDtoAdapter.fromJson(reader)
        5 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarketingSubTileDto(
        altText = altText,
        description = description,
        linkTypes = linkTypes,
        positionID = positionID ?: throw Util.missingProperty("positionID", "positionID", reader),
        thumbnailImage = thumbnailImage,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketingSubTileDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("altText")
    // Whether a null property appears as a null entry or is left out follows the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.altText)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("linkTypes")
    nullableMarketingLinkTypesDtoAdapter.toJson(writer, value_.linkTypes)
    writer.name("positionID")
    intAdapter.toJson(writer, value_.positionID)
    writer.name("thumbnailImage")
    nullableMarketingThumbnailImageDtoAdapter.toJson(writer, value_.thumbnailImage)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 19 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MarketingSubTileDto").append(')') }
}
