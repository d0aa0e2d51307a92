/*
 * Reads and writes SupportedStoresDto, translating between the JSON key "butterflyStores" and the
 * Kotlin property merchantIds. The list must be present and non-null: an absent key or a JSON null
 * fails decoding, with errors naming both the property and the JSON key.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SupportedStoresDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SupportedStoresDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("butterflyStores")

  /**
   * The third argument names the property in errors from the adapter lookup; it is not the JSON
   * key, which stays "butterflyStores".
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "merchantIds")

  override fun fromJson(reader: JsonReader): SupportedStoresDto {
    reader.beginObject()
    var merchantIds: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            merchantIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantIds",
                "butterflyStores", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (merchantIds == null) {
      // For {"butterflyStores": []} decoding succeeds with an empty list; only an absent key
      // reaches this throw.
      throw Util.missingProperty("merchantIds", "butterflyStores", reader)
    } else {
      return SupportedStoresDto(
          merchantIds = merchantIds
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SupportedStoresDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("butterflyStores")
    listOfStringAdapter.toJson(writer, value_.merchantIds)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SupportedStoresDto").append(')')
    }
}
