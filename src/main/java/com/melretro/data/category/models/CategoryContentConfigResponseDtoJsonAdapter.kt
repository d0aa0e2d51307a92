/*
 * Converts CategoryContentConfigResponseDto to and from a JSON object whose only known key is
 * data. The nested value is handed to the Moshi adapter for CategoriesDataDto. fromJson walks
 * every key, delegates data, skips the rest and then builds the DTO. toJson writes the data key
 * and delegates back to that same adapter.
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class CategoryContentConfigResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryContentConfigResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CategoriesDataDto> = moshi.adapter(CategoriesDataDto::class.java,
      emptySet(), "data")

  public override fun fromJson(reader: JsonReader): CategoryContentConfigResponseDto {
    var data_: CategoriesDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for data throws at once, naming the property data_ and the JSON key data.
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no data key appeared at all, missingProperty throws instead of building the DTO.
    return CategoryContentConfigResponseDto(
      data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CategoryContentConfigResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CategoryContentConfigResponseDto").append(')') }
}
