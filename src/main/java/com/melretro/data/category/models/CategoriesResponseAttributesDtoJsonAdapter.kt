/*
 * Reads and writes CategoriesResponseAttributesDto as a JSON object whose "categoryNodesStorage"
 * key holds an array of CategoryDto. The array is parsed by a Moshi list adapter that is built
 * once per instance. The key must be present and non-null, and other keys are skipped.
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CategoriesResponseAttributesDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoriesResponseAttributesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categoryNodesStorage")

  /**
   * The parameterized List<CategoryDto> type lets Moshi choose its collection adapter, which
   * parses each element with the CategoryDto adapter. An empty array is accepted and yields an
   * empty list.
   */
  private val categoriesAdapter: JsonAdapter<List<CategoryDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryDto::class.java), setOf(),
      "categories")

  override fun fromJson(reader: JsonReader): CategoriesResponseAttributesDto {
    var categories: List<CategoryDto>? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> categories = categoriesAdapter.fromJson(reader) ?: throw unexpectedNull("categories",
            "categoryNodesStorage", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here means the object lacked the key. For example, {} throws missingProperty.
    if(categories == null) {
      throw missingProperty("categories", "categoryNodesStorage", reader)
    }
    return CategoriesResponseAttributesDto(
        categories = categories
        )
  }

  override fun toJson(writer: JsonWriter, value_: CategoriesResponseAttributesDto?) {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("categoryNodesStorage")
    categoriesAdapter.toJson(writer, value_.categories)
    writer.endObject()
  }

  /**
   * 53 = a 21-character prefix + 31 characters for the type name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CategoriesResponseAttributesDto").append(')')
      }
}
