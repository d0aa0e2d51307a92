/*
 * Reads the outer response object, passes its "data" value to the CategoryImagesDataDto adapter,
 * and skips every other key. Together with the adapters for the inner types it forms a chain:
 * response, then data, then the ProductCategories list, then each category image.
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryImagesResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryImagesResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CategoryImagesDataDto> =
      moshi.adapter(CategoryImagesDataDto::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): CategoryImagesResponseDto {
    var data: CategoryImagesDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The property is reported as "data_" in both error paths, while the JSON key is "data".
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with data still null and fails with missingProperty.
    return CategoryImagesResponseDto(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CategoryImagesResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CategoryImagesResponseDto").append(')') }
}
