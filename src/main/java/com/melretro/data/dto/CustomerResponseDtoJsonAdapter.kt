/*
 * Reads and writes the outer customer response, where "data" holds a CustomerDataDto. The nested
 * adapter unwraps that value further into a CustomerDto. Parsing a full response runs this
 * adapter, then CustomerDataDtoJsonAdapter, then CustomerDtoJsonAdapter.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomerResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CustomerDataDto> =
      moshi.adapter(CustomerDataDto::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): CustomerResponseDto? {
    reader.beginObject()
    var data: CustomerDataDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors report the property as "data_", while the JSON key is "data".
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown top-level keys are skipped, so only data has to be present.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A response without data throws here, and a null data value already threw during the read
    // above.
    return CustomerResponseDto(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CustomerResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(CustomerResponseDto)") }
}
