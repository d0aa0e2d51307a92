/*
 * Reads and writes FilterGroupDto as a JSON object whose keys "values", "activeValue" and "config"
 * differ from the Kotlin property names. Parsing collects each key into a nullable local and hands
 * nested lists and the config object to adapters fetched from the Moshi instance once at
 * construction. Unknown keys are skipped, and the DTO is built only after the whole object is
 * read. Every key except "activeValue" is required and fails when absent or null.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FilterGroupDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterGroupDto>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "localizedName", "values", "activeValue", "config")
  /**
   * One adapter serves both name and localizedName, since both are plain strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")
  private val filtersAdapter: JsonAdapter<List<FilterDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterDto::class.java), emptySet(),
      "filters")
  private val activeFiltersAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "activeFilters")
  private val configurationAdapter: JsonAdapter<FilterConfigDto> =
      moshi.adapter(FilterConfigDto::class.java, emptySet(), "configuration")

  override fun fromJson(reader: JsonReader): FilterGroupDto {
    var name: String? = null
    var localizedName: String? = null
    var filters: List<FilterDto>? = null
    var activeFilters: List<String>? = null
    var configuration: FilterConfigDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        1 -> localizedName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("localizedName",
            "localizedName", reader)
        2 -> filters = filtersAdapter.fromJson(reader) ?: throw unexpectedNull("filters", "values",
            reader)
        // The result is stored without a null check, so activeFilters may stay null, matching the
        // nullable property.
        3 -> activeFilters = activeFiltersAdapter.fromJson(reader)
        4 -> configuration = configurationAdapter.fromJson(reader) ?:
            throw unexpectedNull("configuration", "config", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Error messages name the Kotlin property first and the JSON key second, so a missing "values"
    // key reports both filters and values.
    return FilterGroupDto(
        name = name ?: throw missingProperty("name", "name", reader),
        localizedName = localizedName ?: throw missingProperty("localizedName", "localizedName",
            reader),
        filters = filters ?: throw missingProperty("filters", "values", reader),
        activeFilters = activeFilters,
        configuration = configuration ?: throw missingProperty("configuration", "config", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FilterGroupDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("localizedName")
    stringAdapter.toJson(writer, value_.localizedName)
    // Writing uses the JSON keys rather than the property names, so filters go out under "values"
    // and the output reads back through fromJson.
    writer.name("values")
    filtersAdapter.toJson(writer, value_.filters)
    writer.name("activeValue")
    activeFiltersAdapter.toJson(writer, value_.activeFilters)
    writer.name("config")
    configurationAdapter.toJson(writer, value_.configuration)
    writer.endObject()
  }

  /**
   * Capacity 36 is 21 prefix characters, 14 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FilterGroupDto").append(')')
    }
}
