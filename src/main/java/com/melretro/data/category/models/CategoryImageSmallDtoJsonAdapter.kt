/*
 * Reads and writes CategoryImageSmallDto as a JSON object with one renditions array. Each element
 * is parsed or written by the Moshi adapter for CategoryImageUrlDto. fromJson requires the key to
 * be present and non-null and skips any other keys. toJson refuses a null DTO and writes the array
 * under renditions.
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class CategoryImageSmallDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryImageSmallDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("renditions")

  private val renditionsAdapter: JsonAdapter<List<CategoryImageUrlDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryImageUrlDto::class.java),
      emptySet(), "renditions")

  public override fun fromJson(reader: JsonReader): CategoryImageSmallDto {
    var renditions: List<CategoryImageUrlDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array is accepted and gives an empty list; only a JSON null is rejected here.
          renditions = renditionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("renditions",
              "renditions", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoryImageSmallDto(
      renditions = renditions ?: throw Util.missingProperty("renditions", "renditions", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CategoryImageSmallDto?) {
    // Null is rejected here rather than written, so callers that need nullable output wrap this
    // adapter with nullSafe, as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("renditions")
    renditionsAdapter.toJson(writer, value.renditions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CategoryImageSmallDto").append(')') }
}
