/*
 * Converts a JSON object whose only known key is "data" into a MerchantRequestDto and back,
 * handing the nested value to the MerchantRequestDetailDto adapter from Moshi. Reading fails
 * unless "data" is present and non-null, and writing refuses a null MerchantRequestDto.
 */
package com.melretro.data.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MerchantRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantRequestDto>() {
  /**
   * selectName compares the reader's next key against this list and returns its index, so 0 means
   * "data" and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val merchantRequestDetailDtoAdapter: JsonAdapter<MerchantRequestDetailDto> =
      moshi.adapter(MerchantRequestDetailDto::class.java, emptySet(), "merchantRequestDetailDto")

  override fun fromJson(reader: JsonReader): MerchantRequestDto {
    var merchantRequestDetailDto: MerchantRequestDetailDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "data" throws at once, and a repeated key overwrites the earlier
        // value.
        0 -> merchantRequestDetailDto = merchantRequestDetailDtoAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("merchantRequestDetailDto", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The variable can only still be null here if the key never appeared, because assigning a null
    // already threw, so this reports a missing property rather than an unexpected null.
    return MerchantRequestDto(
        merchantRequestDetailDto = merchantRequestDetailDto ?: throw
            Util.missingProperty("merchantRequestDetailDto", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MerchantRequestDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    merchantRequestDetailDtoAdapter.toJson(writer, value.merchantRequestDetailDto)
    writer.endObject()
  }

  /**
   * 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for the type name and 1 for ')'.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MerchantRequestDto").append(')') }
}
