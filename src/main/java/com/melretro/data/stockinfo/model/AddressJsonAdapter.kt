/*
 * Reads and writes Address as a flat JSON object with eight optional keys. One string adapter
 * serves the six text fields and one boxed-double adapter serves the two coordinates. fromJson
 * fills local variables key by key and builds the Address only after the object closes, so key
 * order in the input does not matter, and toJson writes every key in a fixed order.
 */
package com.melretro.data.stockinfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Address>() {
  /**
   * The order here fixes the indices in the when of fromJson, from 0 for countryName to 7 for
   * regionIsoCode, so inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countryName", "address1",
      "city", "zipCode", "latitude", "longitude", "countryIsoCode", "regionIsoCode")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "countryName")

  /**
   * The boxed type from javaObjectType lets a JSON null come back as null, whereas Moshi's adapter
   * for the primitive double rejects null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  override fun fromJson(reader: JsonReader): Address {
    var countryName: String? = null
    var address1: String? = null
    var city: String? = null
    var zipCode: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var countryIsoCode: String? = null
    var regionIsoCode: String? = null

    reader.beginObject()
    // A key absent from the input leaves its variable null, and a key seen twice keeps its last
    // value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> countryName = stringAdapter.fromJson(reader)
        1 -> address1 = stringAdapter.fromJson(reader)
        2 -> city = stringAdapter.fromJson(reader)
        3 -> zipCode = stringAdapter.fromJson(reader)
        4 -> latitude = doubleAdapter.fromJson(reader)
        5 -> longitude = doubleAdapter.fromJson(reader)
        6 -> countryIsoCode = stringAdapter.fromJson(reader)
        7 -> regionIsoCode = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Together these consume the unmatched key and its whole value, nested objects included,
          // so the loop stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Address(
        countryName = countryName,
        address1 = address1,
        city = city,
        zipCode = zipCode,
        latitude = latitude,
        longitude = longitude,
        countryIsoCode = countryIsoCode,
        regionIsoCode = regionIsoCode
    )
  }

  override fun toJson(writer: JsonWriter, value: Address?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("countryName")
    stringAdapter.toJson(writer, value.countryName)
    writer.name("address1")
    stringAdapter.toJson(writer, value.address1)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("zipCode")
    stringAdapter.toJson(writer, value.zipCode)
    writer.name("latitude")
    // Whether a null coordinate appears in the output as null or is dropped depends on the
    // writer's serializeNulls setting.
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("countryIsoCode")
    stringAdapter.toJson(writer, value.countryIsoCode)
    writer.name("regionIsoCode")
    stringAdapter.toJson(writer, value.regionIsoCode)
    writer.endObject()
  }

  /**
   * 29 is the exact length of "GeneratedJsonAdapter(Address)".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Address").append(')') }
}
