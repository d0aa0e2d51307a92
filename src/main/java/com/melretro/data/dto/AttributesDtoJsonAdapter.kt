/*
 * Reads and writes AttributesDto, whose "distance" string and "address" object may each be null or
 * absent. Unlike the adapters for required fields, nothing here throws on a missing or null value,
 * and unknown keys are skipped.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class AttributesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("distance", "address")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "distance")

  private val addressDtoAdapter: JsonAdapter<AddressDto?> =
      moshi.adapter(AddressDto::class.java, emptySet(), "address")

  override fun toString(): String = "GeneratedJsonAdapter(AttributesDto)"

  override fun fromJson(reader: JsonReader): AttributesDto {
    var distance: String? = null
    var address: AddressDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent key both leave distance null, so the two cases cannot be told
        // apart after reading.
        0 -> distance = stringAdapter.fromJson(reader)
        1 -> address = addressDtoAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributesDto(
        distance = distance,
        address = address
    )
  }

  override fun toJson(writer: JsonWriter, value: AttributesDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null properties are not skipped here: the name is written and the adapter writes null, which
    // the writer may drop when its serializeNulls setting is off.
    writer.name("distance")
    stringAdapter.toJson(writer, value.distance)
    writer.name("address")
    addressDtoAdapter.toJson(writer, value.address)
    writer.endObject()
  }
}
