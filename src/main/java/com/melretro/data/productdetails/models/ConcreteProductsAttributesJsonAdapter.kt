/*
 * Reads and writes the JSON object for ConcreteProductsAttributes, mapping each snake_case key to
 * one nullable property. fromJson opens the object, matches each key against options by index,
 * hands the value to the string adapter or the list adapter, and builds the result once the
 * closing brace is consumed. Because every property may be null, a missing key only leaves that
 * property null, and no key is required. toJson writes all eight keys in a fixed order, passing
 * each value, null or not, to the same nested adapters.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConcreteProductsAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ConcreteProductsAttributes>() {

  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this exact order; for example "country_origin" is index 2 and fills origin.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "brand_name", "ca_prop65_warning_message", "country_origin", "net_content",
      "content_unit", "pre_formatted_unit_content", "produce_country_of_origin",
      "additional_countries_of_origin")

  /**
   * One String adapter serves all seven string properties, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "brandName")

  private val listOfStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "produceCountryOfOrigin")

  override fun fromJson(reader: JsonReader): ConcreteProductsAttributes? {
    reader.beginObject()
    var brandName: String? = null
    var warningMessage: String? = null
    var origin: String? = null
    var netContent: String? = null
    var contentUnit: String? = null
    var preFormattedUnitContent: String? = null
    var produceCountryOfOrigin: List<String?>? = null
    var additionalCountriesOfOrigin: String? = null
    while (reader.hasNext()) {
      // Names not in options give -1 and are skipped together with their values; a repeated key
      // overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> brandName = stringAdapter.fromJson(reader)
        1 -> warningMessage = stringAdapter.fromJson(reader)
        2 -> origin = stringAdapter.fromJson(reader)
        3 -> netContent = stringAdapter.fromJson(reader)
        4 -> contentUnit = stringAdapter.fromJson(reader)
        5 -> preFormattedUnitContent = stringAdapter.fromJson(reader)
        6 -> produceCountryOfOrigin = listOfStringAdapter.fromJson(reader)
        7 -> additionalCountriesOfOrigin = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ConcreteProductsAttributes(brandName, warningMessage, origin, netContent, contentUnit,
        preFormattedUnitContent, produceCountryOfOrigin, additionalCountriesOfOrigin)
  }

  override fun toJson(writer: JsonWriter, value: ConcreteProductsAttributes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand_name")
    stringAdapter.toJson(writer, value.brandName)
    writer.name("ca_prop65_warning_message")
    stringAdapter.toJson(writer, value.warningMessage)
    writer.name("country_origin")
    stringAdapter.toJson(writer, value.origin)
    writer.name("net_content")
    stringAdapter.toJson(writer, value.netContent)
    writer.name("content_unit")
    stringAdapter.toJson(writer, value.contentUnit)
    writer.name("pre_formatted_unit_content")
    stringAdapter.toJson(writer, value.preFormattedUnitContent)
    writer.name("produce_country_of_origin")
    listOfStringAdapter.toJson(writer, value.produceCountryOfOrigin)
    writer.name("additional_countries_of_origin")
    stringAdapter.toJson(writer, value.additionalCountriesOfOrigin)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ConcreteProductsAttributes)"
  }
}
