/*
 * Converts DefaultMerchantAttributes to and from JSON, mixing optional and required fields. The
 * three nullable fields go through String and List<String> adapters that accept JSON null.
 * useNewSearch uses a Boolean adapter, and a null result from it is rejected. Reading accepts keys
 * in any order and skips unknown ones.
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DefaultMerchantAttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<DefaultMerchantAttributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("defaultMerchant",
      "defaultServiceType", "availableServiceTypes", "useNewSearch")

  /**
   * Shared by defaultMerchant and defaultServiceType. A JSON null gives null here rather than an
   * error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "merchantId")

  /**
   * Built from a parameterized List<String> type, so each element is read as a string.
   */
  private val listAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "availableServiceTypes")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "useNewSearch")

  public override fun fromJson(reader: JsonReader): DefaultMerchantAttributes? {
    var merchantId: String? = null
    var defaultServiceType: String? = null
    var availableServiceTypes: List<String>? = null
    var useNewSearch: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so an explicit null and a missing key both leave merchantId
        // null.
        0 -> merchantId = stringAdapter.fromJson(reader)
        1 -> defaultServiceType = stringAdapter.fromJson(reader)
        2 -> availableServiceTypes = listAdapter.fromJson(reader)
        // useNewSearch is the only field for which null or absence is an error; for example,
        // {"useNewSearch":null} throws here.
        3 -> useNewSearch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useNewSearch",
            "useNewSearch", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"useNewSearch":true} yields merchantId, defaultServiceType and
    // availableServiceTypes all null, with useNewSearch true.
    return DefaultMerchantAttributes(
        merchantId = merchantId,
        defaultServiceType = defaultServiceType,
        availableServiceTypes = availableServiceTypes,
        useNewSearch = useNewSearch ?: throw Util.missingProperty("useNewSearch", "useNewSearch", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DefaultMerchantAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultMerchant")
    stringAdapter.toJson(writer, value_.merchantId)
    writer.name("defaultServiceType")
    stringAdapter.toJson(writer, value_.defaultServiceType)
    writer.name("availableServiceTypes")
    listAdapter.toJson(writer, value_.availableServiceTypes)
    writer.name("useNewSearch")
    booleanAdapter.toJson(writer, value_.useNewSearch)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(DefaultMerchantAttributes)") }
}
