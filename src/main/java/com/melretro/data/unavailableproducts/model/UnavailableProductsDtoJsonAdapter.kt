/*
 * Parses and writes UnavailableProductsDto, requiring a non-null "data" array whose entries are
 * converted by a List adapter that Moshi builds for UnavailableProductsDataDto elements.
 */
package com.melretro.data.unavailableproducts.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UnavailableProductsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UnavailableProductsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The parameterized List type lets Moshi hand each array element to the element adapter in
   * order.
   */
  private val dataAdapter: JsonAdapter<List<UnavailableProductsDataDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UnavailableProductsDataDto::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): UnavailableProductsDto {
    var data: List<UnavailableProductsDataDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with unexpectedNull; an empty array [] passes and
          // yields an empty list.
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnavailableProductsDto(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnavailableProductsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(UnavailableProductsDto)"
}
