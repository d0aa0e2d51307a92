/*
 * Converts between JSON objects and MarketingTileDto values. categoryId is required: a null value
 * fails with unexpectedNull and an absent key fails with missingProperty. subTiles may be null or
 * absent and then stays null, and each sub-tile in the list is read by the adapter Moshi resolves
 * for MarketingSubTileDto.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MarketingTileDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarketingTileDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "subTiles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "categoryId")

  /**
   * The type is parameterized as a List of MarketingSubTileDto, so every array element goes to
   * that type's adapter, and any exception it throws propagates out of this read.
   */
  private val nullableListOfMarketingSubTileDtoAdapter: JsonAdapter<List<MarketingSubTileDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MarketingSubTileDto::class.java), emptySet(), "subTiles")

  override fun fromJson(reader: JsonReader): MarketingTileDto {
    var categoryId: String? = null
    var subTiles: List<MarketingSubTileDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "categoryId",
            reader)
        // There is no null check here, so an explicit null and a missing key both leave subTiles
        // null.
        1 -> subTiles = nullableListOfMarketingSubTileDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarketingTileDto(
        categoryId = categoryId ?: throw Util.missingProperty("categoryId", "categoryId", reader),
        subTiles = subTiles
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketingTileDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.name("subTiles")
    nullableListOfMarketingSubTileDtoAdapter.toJson(writer, value_.subTiles)
    writer.endObject()
  }

  /**
   * Capacity 38 is 21 characters for "GeneratedJsonAdapter(", 16 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MarketingTileDto").append(')') }
}
