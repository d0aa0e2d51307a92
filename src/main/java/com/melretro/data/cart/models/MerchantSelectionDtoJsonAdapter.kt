/*
 * Converts MerchantSelectionDto to and from JSON objects. fromJson stores each known key in a
 * local and skips unknown keys. It builds the DTO only after the object closes, so a missing
 * serviceType is detected only once the whole object has been read. toJson writes both keys in a
 * fixed order through the same two delegate adapters.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.melretro.data.dto.AddressDto

public class MerchantSelectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MerchantSelectionDto>() {
  /**
   * Index 0 is serviceType and index 1 is merchantFilterAddress, matching the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceType",
      "merchantFilterAddress")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "serviceType")

  private val nullableAddressDtoAdapter: JsonAdapter<AddressDto?> =
      moshi.adapter(AddressDto::class.java, emptySet(), "addressDto")

  override fun toString(): String = "GeneratedJsonAdapter(MerchantSelectionDto)"

  public override fun fromJson(reader: JsonReader): MerchantSelectionDto {
    var serviceType: String? = null
    var addressDto: AddressDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result here fails at once; if the key appears twice, the later value replaces the
        // earlier one.
        0 -> serviceType = nullableStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("serviceType", "serviceType", reader)
        1 -> addressDto = nullableAddressDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject: an absent serviceType throws here, while an absent address
    // simply stays null.
    return MerchantSelectionDto(
        serviceType = serviceType ?:
            throw Util.missingProperty("serviceType", "serviceType", reader),
        addressDto = addressDto
    )
  }

  public override fun toJson(writer: JsonWriter, value: MerchantSelectionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceType")
    nullableStringAdapter.toJson(writer, value.serviceType)
    writer.name("merchantFilterAddress")
    nullableAddressDtoAdapter.toJson(writer, value.addressDto)
    writer.endObject()
  }
}
