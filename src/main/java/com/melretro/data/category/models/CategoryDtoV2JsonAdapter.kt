/*
 * Converts CategoryDtoV2 nodes to and from JSON objects with the keys key, order, name and
 * children. One String adapter serves both key and name, and a nullable Int adapter handles order.
 * A list adapter handles children; its elements are CategoryDtoV2 objects, so parsing recurses
 * through nested children. fromJson collects fields in any key order and validates them once the
 * object ends. toJson writes all four keys in a fixed order.
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class CategoryDtoV2JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoryDtoV2>() {
  /**
   * selectName returns the position in this list (0 key, 1 order, 2 name, 3 children) or -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "order", "name", "children")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(), "categoryKey"
  )

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
    Int::class.javaObjectType,
    emptySet(), "order"
  )

  private val listOfCategoryDtoV2Adapter: JsonAdapter<List<CategoryDtoV2>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryDtoV2::class.java),
      emptySet(), "children")

  override fun fromJson(reader: JsonReader): CategoryDtoV2 {
    var categoryKey: String? = null
    var order: Int? = null
    var name: String? = null
    var children: List<CategoryDtoV2>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categoryKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryKey",
            "key", reader)
        // Unlike the other fields, order accepts an explicit JSON null and also stays null when
        // the key is missing.
        1 -> order = nullableIntAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> children = listOfCategoryDtoV2Adapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "children", "children", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so an object missing both key and name reports key first.
    return CategoryDtoV2(
        categoryKey = categoryKey ?: throw Util.missingProperty("categoryKey", "key", reader),
        order = order,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        children = children ?: throw Util.missingProperty("children", "children", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CategoryDtoV2?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value.categoryKey)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value.order)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("children")
    listOfCategoryDtoV2Adapter.toJson(writer, value.children)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CategoryDtoV2").append(')') }
}
