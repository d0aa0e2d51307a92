/*
 * Reads and writes CustomerDataDto as a JSON object with one "attributes" field. The value of that
 * field is handed to the CustomerDto adapter, which comes from the same Moshi instance.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CustomerDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerDataDto>() {
  /**
   * selectName returns index 0 for "attributes" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val customerAdapter: JsonAdapter<CustomerDto> = moshi.adapter(CustomerDto::class.java,
      emptySet(), "customer")

  public override fun fromJson(reader: JsonReader): CustomerDataDto? {
    reader.beginObject()
    var customer: CustomerDto? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for attributes fails here. If the key appears twice, the last value read is
        // kept.
        0 -> customer = customerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customer",
            "attributes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown fields are dropped whole, name and then value, so extra fields in the input
          // are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without attributes throws here instead of building a partial DTO.
    return CustomerDataDto(
        customer = customer ?: throw Util.missingProperty("customer", "attributes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CustomerDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    customerAdapter.toJson(writer, value_.customer)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(CustomerDataDto)") }
}
