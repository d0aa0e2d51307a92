/*
 * Maps MerchantsDto to a JSON object whose only recognized key is "data", handing the list of
 * MerchantDataDto to a list adapter built once from the given Moshi instance. Unknown keys are
 * skipped, name and value, and writing rejects a null MerchantsDto.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MerchantsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfMerchantDataDtoAdapter: JsonAdapter<List<MerchantDataDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MerchantDataDto::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): MerchantsDto {
    reader.beginObject()
    var data: List<MerchantDataDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            data = nullableListOfMerchantDataDtoAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "data" key leaves the list null, so an empty object {} decodes to
    // MerchantsDto(data = null).
    return MerchantsDto(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: MerchantsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfMerchantDataDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 34 equals 21 prefix characters, 12 for the name and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MerchantsDto").append(')')
    }
}
