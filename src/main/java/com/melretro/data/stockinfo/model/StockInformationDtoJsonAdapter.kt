/*
 * Converts a JSON object holding "meta" and a "data" array into StockInformationDto and back,
 * handing each part to its own Moshi adapter. Both keys are optional, and unknown keys are
 * skipped.
 */
package com.melretro.data.stockinfo.model

import com.melretro.data.pagination.Meta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StockInformationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StockInformationDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "data")

  private val metaAdapter: JsonAdapter<Meta?> = moshi.adapter(Meta::class.java, emptySet(), "meta")

  /**
   * Class literals cannot carry type arguments, so the List<StockDataDto> type is built at
   * runtime, and Moshi then parses each array element with the StockDataDto adapter.
   */
  private val dataAdapter: JsonAdapter<List<StockDataDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StockDataDto::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): StockInformationDto {
    var meta: Meta? = null
    var data: List<StockDataDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> meta = metaAdapter.fromJson(reader)
        // An empty JSON array yields an empty list, while a null or an absent key leaves data
        // null.
        1 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StockInformationDto(
        meta = meta,
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: StockInformationDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    metaAdapter.toJson(writer, value.meta)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 41 is 21 for the prefix, plus 19 for "StockInformationDto", plus 1 for ')'.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StockInformationDto").append(')') }
}
