/*
 * Converts the object holding the "ProductCategories" array into CategoryImagesDataDto and back.
 * The list goes through an adapter for List<CategoryImageDto> built from a parameterized type, so
 * each element is read by the adapter Moshi supplies for CategoryImageDto. The list is required: a
 * null value or a missing key aborts the read, and unknown keys are skipped.
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryImagesDataDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryImagesDataDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ProductCategories")

  /**
   * A plain List::class.java would lose the element type, so the parameterized type is needed for
   * elements to come back as CategoryImageDto.
   */
  private val categoriesAdapter: JsonAdapter<List<CategoryImageDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryImageDto::class.java),
      emptySet(), "categories")

  public override fun fromJson(reader: JsonReader): CategoryImagesDataDto {
    var categories: List<CategoryImageDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors report both the Kotlin property name and the JSON key, because the two differ
        // here.
        0 -> categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
            "ProductCategories", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoryImagesDataDto(
        categories = categories ?: throw Util.missingProperty("categories", "ProductCategories",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CategoryImagesDataDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ProductCategories")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CategoryImagesDataDto").append(')') }
}
