/*
 * Converts FilterValue to and from JSON, requiring "key", "label" and "docCount" while letting
 * "isSelected" and "children" be absent or null. Children are read through a list adapter of
 * FilterValue from the same Moshi instance, so nesting in the JSON becomes nesting in the tree.
 * Unknown keys are skipped, and writing emits all five keys in a fixed order.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FilterValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterValue>() {

  private val options: JsonReader.Options = JsonReader.Options.of("key", "label", "docCount", "isSelected",
      "children")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "key")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "docCount")
  /**
   * The boxed Boolean type is requested because isSelected is nullable.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isSelected")
  private val childrenAdapter: JsonAdapter<List<FilterValue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterValue::class.java),
      emptySet(), "children")

  override fun fromJson(reader: JsonReader): FilterValue {
    var key: String? = null
    var label: String? = null
    var docCount: Int? = null
    var isSelected: Boolean? = null
    var children: List<FilterValue>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> key = stringAdapter.fromJson(reader) ?: throw unexpectedNull("key", "key", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "label", reader)
        // The Int adapter reads through nextInt, so a fractional number such as 2.5 fails here
        // instead of being truncated.
        2 -> docCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("docCount", "docCount",
            reader)
        3 -> isSelected = booleanAdapter.fromJson(reader)
        4 -> children = childrenAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"key":"k","label":"L","docCount":3} yields null isSelected and children, while
    // omitting "label" throws.
    return FilterValue(
        key = key ?: throw missingProperty("key", "key", reader),
        label = label ?: throw missingProperty("label", "label", reader),
        docCount = docCount ?: throw missingProperty("docCount", "docCount", reader),
        isSelected = isSelected,
        children = children
    )
  }

  override fun toJson(writer: JsonWriter, value_: FilterValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("docCount")
    intAdapter.toJson(writer, value_.docCount)
    // Null isSelected or children are passed to their adapters unchanged. Whether a null then
    // appears in the output depends on the writer's serializeNulls setting.
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.name("children")
    childrenAdapter.toJson(writer, value_.children)
    writer.endObject()
  }

  /**
   * Capacity 33 is 21 prefix characters, 11 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FilterValue").append(')')
    }
}
