/*
 * Maps a JSON object with four optional keys onto StockDataDto and back. One string adapter serves
 * the three text fields, and the nested "address" object goes to the Address adapter. Parsing
 * gathers values into locals until endObject and then builds the instance, so input key order is
 * free and unknown keys are skipped.
 */
package com.melretro.data.stockinfo.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StockDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StockDataDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("servicePointReference",
      "servicePointName", "availabilityTrafficLight", "address")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "servicePointReference")

  private val addressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java, emptySet(),
      "address")

  override fun fromJson(reader: JsonReader): StockDataDto {
    var servicePointReference: String? = null
    var servicePointName: String? = null
    var availabilityTrafficLight: String? = null
    var address: Address? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> servicePointReference = stringAdapter.fromJson(reader)
        1 -> servicePointName = stringAdapter.fromJson(reader)
        2 -> availabilityTrafficLight = stringAdapter.fromJson(reader)
        // The nested adapter consumes the whole address object, so the outer loop resumes at the
        // next key of this object.
        3 -> address = addressAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StockDataDto(
        servicePointReference = servicePointReference,
        servicePointName = servicePointName,
        availabilityTrafficLight = availabilityTrafficLight,
        address = address
    )
  }

  override fun toJson(writer: JsonWriter, value: StockDataDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("servicePointReference")
    stringAdapter.toJson(writer, value.servicePointReference)
    writer.name("servicePointName")
    stringAdapter.toJson(writer, value.servicePointName)
    writer.name("availabilityTrafficLight")
    stringAdapter.toJson(writer, value.availabilityTrafficLight)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.endObject()
  }

  /**
   * 34 is 21 for the prefix, plus 12 for "StockDataDto", plus 1 for ')'.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("StockDataDto").append(')') }
}
