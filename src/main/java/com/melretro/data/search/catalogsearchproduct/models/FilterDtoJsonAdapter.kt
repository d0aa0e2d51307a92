/*
 * Converts FilterDto to and from a JSON object with the keys "value" and "docCount", both
 * required. Reading walks the object once, keeps each recognised key in a nullable local and skips
 * unknown keys. It then builds the DTO, failing on any key that was absent or null, while writing
 * emits both keys in that order.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FilterDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterDto>() {

  /**
   * selectName returns a key's position in this list, so the when branches 0 and 1 depend on this
   * order, and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "docCount")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "value")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "docCount")

  override fun fromJson(reader: JsonReader): FilterDto {
    var value_: String? = null
    var docCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value",
            reader)
        1 -> docCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("docCount", "docCount",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null local here means the key never appeared, so {"value":"red","docCount":4,"x":1} gives
    // FilterDto("red", 4), while {"value":"red"} fails on docCount.
    return FilterDto(
        value = value_ ?: throw missingProperty("value__", "value", reader),
        docCount = docCount ?: throw missingProperty("docCount", "docCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FilterDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("docCount")
    intAdapter.toJson(writer, value_.docCount)
    writer.endObject()
  }

  /**
   * The capacity fits the text exactly: 21 prefix characters, 9 for the class name and one
   * parenthesis make 31.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("FilterDto").append(')')
    }
}
