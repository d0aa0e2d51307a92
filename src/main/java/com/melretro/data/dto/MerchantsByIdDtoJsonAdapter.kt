/*
 * Reads and writes MerchantsByIdDto as a JSON object holding one "data" key, passing the list and
 * each MerchantByIdDto element to an adapter obtained from the given Moshi instance. Reading
 * ignores every other key, and a repeated "data" key keeps its last value.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MerchantsByIdDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantsByIdDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableListOfMerchantByIdDtoAdapter: JsonAdapter<List<MerchantByIdDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MerchantByIdDto::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): MerchantsByIdDto {
    reader.beginObject()
    var data: List<MerchantByIdDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            data = nullableListOfMerchantByIdDtoAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing or JSON-null "data" key yields data = null instead of an error, so {} decodes to
    // MerchantsByIdDto(data = null).
    return MerchantsByIdDto(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: MerchantsByIdDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfMerchantByIdDtoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 38 is the 21-character prefix plus 16 for the class name plus one for the
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MerchantsByIdDto").append(')')
    }
}
