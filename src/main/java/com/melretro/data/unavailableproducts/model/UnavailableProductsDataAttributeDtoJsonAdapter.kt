/*
 * Reads and writes an UnavailableProductsDataAttributeDto as a JSON object with one key, sku,
 * through a String adapter obtained from Moshi; fromJson reads the object's keys in any order and
 * toJson always writes that one key.
 */
package com.melretro.data.unavailableproducts.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnavailableProductsDataAttributeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UnavailableProductsDataAttributeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sku")

  private val skuAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "sku")

  override fun fromJson(reader: JsonReader): UnavailableProductsDataAttributeDto {
    // Stays null when the key is absent or holds JSON null, so both cases build a DTO with a null
    // sku.
    var sku: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sku = skuAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its whole value, nested arrays or objects included, keeps
          // the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnavailableProductsDataAttributeDto(
        sku = sku
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnavailableProductsDataAttributeDto?) {
    if (value_ == null) {
      // Only the sku value may be null; the object itself must be non-null here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sku")
    skuAdapter.toJson(writer, value_.sku)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UnavailableProductsDataAttributeDto)"
}
