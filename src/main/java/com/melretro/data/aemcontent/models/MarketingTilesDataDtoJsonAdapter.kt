/*
 * Converts between the JSON object holding the "MarketingTiles" array and MarketingTilesDataDto.
 * selectName matches the capitalised key exactly, so a key with different casing falls to the skip
 * branch and then fails as a missing property. Every tile is parsed by the adapter Moshi resolves
 * for MarketingTileDto.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MarketingTilesDataDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarketingTilesDataDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("MarketingTiles")

  private val listOfMarketingTileDtoAdapter: JsonAdapter<List<MarketingTileDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MarketingTileDto::class.java), emptySet(), "marketingTiles")

  override fun fromJson(reader: JsonReader): MarketingTilesDataDto {
    var marketingTiles: List<MarketingTileDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null array is rejected, but an empty array is accepted and yields an empty list.
        0 -> marketingTiles = listOfMarketingTileDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("marketingTiles", "MarketingTiles", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarketingTilesDataDto(
        marketingTiles = marketingTiles ?: throw Util.missingProperty("marketingTiles", "MarketingTiles", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketingTilesDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writing needs no null checks, since marketingTiles is non-null in the DTO.
    writer.beginObject()
    writer.name("MarketingTiles")
    listOfMarketingTileDtoAdapter.toJson(writer, value_.marketingTiles)
    writer.endObject()
  }

  /**
   * Capacity 43 is 21 characters for "GeneratedJsonAdapter(", 21 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MarketingTilesDataDto").append(')') }
}
