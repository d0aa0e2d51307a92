/*
 * Reads and writes BoughtProductsDto, whose "data" key holds a required array of
 * BoughtProductsDataDto. Moshi builds the list adapter from a parameterized List type, so each
 * element is handled by whatever adapter Moshi finds for the element class.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("DEPRECATION")
class BoughtProductsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoughtProductsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Types.newParameterizedType keeps the element type, which a raw List class would lose.
   */
  private val listAdapter: JsonAdapter<List<BoughtProductsDataDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BoughtProductsDataDto::class.java),
          emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(BoughtProductsDto)"

  override fun fromJson(reader: JsonReader): BoughtProductsDto {
    var data_: List<BoughtProductsDataDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array passes and gives an empty list; only a null or absent "data" fails, with
        // errors naming the local data_.
        0 -> data_ = listAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BoughtProductsDto(
        data = data_ ?: throw missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BoughtProductsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
