/*
 * Converts AddressMawi to and from JSON, using one String adapter for all five keys. fromJson
 * fills a nullable local per key, then builds the object only when every key has been seen with a
 * non-null value; toJson writes the keys in a fixed order.
 */
package com.melretro.data.web

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressMawiJsonAdapter(moshi: Moshi) : JsonAdapter<AddressMawi>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("address1", "city", "zipCode", "regionIsoCode", "countryIsoCode")

  /**
   * Shared by all five fields; the "address" argument is only a label for error messages, not the
   * one field this adapter serves.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "address")

  override fun fromJson(reader: JsonReader): AddressMawi {
    var address1: String? = null
    var city: String? = null
    var zipCode: String? = null
    var regionIsoCode: String? = null
    var countryIsoCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (address1 is 0, countryIsoCode is 4) or -1
      // for any other key, so the branch numbers must match the order given to Options.of.
      when (reader.selectName(options)) {
        0 -> {
          // The first argument is the Kotlin property name and the second the JSON key, so
          // {"address1": null} reports property address at key address1.
          address1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address1", reader)
        }
        1 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
              reader)
        }
        2 -> {
          zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipCode",
              "zipCode", reader)
        }
        3 -> {
          regionIsoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionIsoCode",
              "regionIsoCode", reader)
        }
        4 -> {
          countryIsoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryIsoCode",
              "countryIsoCode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressMawi(
        address = address1 ?: throw Util.missingProperty("address", "address1", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        zipCode = zipCode ?: throw Util.missingProperty("zipCode", "zipCode", reader),
        regionIsoCode = regionIsoCode ?: throw Util.missingProperty("regionIsoCode",
            "regionIsoCode", reader),
        countryIsoCode = countryIsoCode ?: throw Util.missingProperty("countryIsoCode",
            "countryIsoCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddressMawi?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address1")
    stringAdapter.toJson(writer, value_.address)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("zipCode")
    stringAdapter.toJson(writer, value_.zipCode)
    writer.name("regionIsoCode")
    stringAdapter.toJson(writer, value_.regionIsoCode)
    writer.name("countryIsoCode")
    stringAdapter.toJson(writer, value_.countryIsoCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AddressMawi)"
}
