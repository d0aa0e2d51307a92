/*
 * Maps a JSON object with one required "sku" string to BoughtProductsDataDto and back, skipping
 * any other keys. A null sku raises unexpectedNull and an absent one raises missingProperty, and
 * both are reading errors that stop the parse.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

@Suppress("DEPRECATION")
class BoughtProductsDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoughtProductsDataDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sku")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "sku")

  override fun toString(): String = "GeneratedJsonAdapter(BoughtProductsDataDto)"

  override fun fromJson(reader: JsonReader): BoughtProductsDataDto {
    var sku: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"sku":null} this branch throws; for {"sku":"A1","sku":"B2"} the result holds "B2".
        0 -> sku = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sku", "sku", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BoughtProductsDataDto(
        sku = sku ?: throw missingProperty("sku", "sku", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BoughtProductsDataDto?) {
    // The caller must pass a non-null value or wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    stringAdapter.toJson(writer, value.sku)
    writer.endObject()
  }
}
