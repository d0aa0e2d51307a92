/*
 * Converts UnavailableProductsDataDto to and from a JSON object whose only recognised key is
 * "attributes", handing that key's value to the adapter Moshi supplies for
 * UnavailableProductsDataAttributeDto, so the nested sku is parsed there.
 */
package com.melretro.data.unavailableproducts.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnavailableProductsDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UnavailableProductsDataDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val unavailableProductsDataAttributeDtoAdapter:
      JsonAdapter<UnavailableProductsDataAttributeDto> =
      moshi.adapter(UnavailableProductsDataAttributeDto::class.java, emptySet(),
      "unavailableProductsDataAttributeDto")

  override fun fromJson(reader: JsonReader): UnavailableProductsDataDto {
    // No null check follows: a missing or null "attributes" key leaves this null, and it is passed
    // straight to the constructor.
    var unavailableProductsDataAttributeDto: UnavailableProductsDataAttributeDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> unavailableProductsDataAttributeDto = unavailableProductsDataAttributeDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Example: {"type":"x","attributes":{"sku":"A1"}} skips the "type" entry with its value,
          // then reads attributes with sku A1.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnavailableProductsDataDto(
        unavailableProductsDataAttributeDto = unavailableProductsDataAttributeDto
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnavailableProductsDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    // The attribute adapter writes its own object, so the output nests as
    // {"attributes":{"sku":...}}.
    unavailableProductsDataAttributeDtoAdapter.toJson(writer, value_.unavailableProductsDataAttributeDto)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UnavailableProductsDataDto)"
}
