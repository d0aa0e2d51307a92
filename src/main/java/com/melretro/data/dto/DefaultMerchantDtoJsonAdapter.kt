/*
 * Reads and writes DefaultMerchantDto, whose single "data" key holds an array. Each element is
 * parsed by the DefaultMerchantItemDto adapter, reached through a List type from the same Moshi
 * instance.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DefaultMerchantDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultMerchantDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The List<DefaultMerchantItemDto> parameterized type makes Moshi supply a collection adapter
   * that passes each element to the item adapter.
   */
  private val itemsAdapter: JsonAdapter<List<DefaultMerchantItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DefaultMerchantItemDto::class.java),
      emptySet(), "items")

  public override fun fromJson(reader: JsonReader): DefaultMerchantDto? {
    reader.beginObject()
    var items: List<DefaultMerchantItemDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted as an empty list, but JSON null throws.
        0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DefaultMerchantDto(
        items = items ?: throw Util.missingProperty("items", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DefaultMerchantDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // Items are written in list order as a single JSON array.
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(DefaultMerchantDto)") }
}
