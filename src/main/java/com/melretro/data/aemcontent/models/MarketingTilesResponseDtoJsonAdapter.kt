/*
 * Converts between the top-level response object and MarketingTilesResponseDto. Its single
 * required "data" key holds an object, which is read by the adapter Moshi resolves for
 * MarketingTilesDataDto. Any other top-level keys are skipped.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MarketingTilesResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarketingTilesResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val marketingTilesDataDtoAdapter: JsonAdapter<MarketingTilesDataDto> =
      moshi.adapter(MarketingTilesDataDto::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): MarketingTilesResponseDto {
    // The local variable is named data_, and that name, not data, is what unexpectedNull and
    // missingProperty report as the property.
    var data_: MarketingTilesDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = marketingTilesDataDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value of an unknown key, nested content included, without
          // mapping it to any type.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MarketingTilesResponseDto(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketingTilesResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    marketingTilesDataDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 47 is 21 characters for "GeneratedJsonAdapter(", 25 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MarketingTilesResponseDto").append(')') }
}
