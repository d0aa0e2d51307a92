/*
 * Converts a Link.ProductCategory to and from a JSON object whose single member "categoryId" maps
 * to the categoryKey property. Unlike the other link adapters here, reading never rejects a null
 * or absent member.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [Link.ProductCategory].
 */
internal class Link_ProductCategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Link.ProductCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "categoryId",
      )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "categoryKey",
      )

  override fun fromJson(reader: JsonReader): Link.ProductCategory {
    var categoryKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is stored as it is. If "categoryId" never appears, categoryKey stays null
        // and goes to the constructor without a missing-property error.
        0 -> categoryKey = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Link.ProductCategory(
        categoryKey = categoryKey
    )
  }

  override fun toJson(writer: JsonWriter, value_: Link.ProductCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name written here is "categoryId", the same key fromJson matches, not the property name
    // categoryKey.
    writer.name("categoryId")
    stringAdapter.toJson(writer, value_.categoryKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("Link.ProductCategory").append(')') }
}
