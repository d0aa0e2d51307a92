/*
 * Converts a Link.ProductCategory to and from a JSON object whose "categoryId" name maps to the
 * categoryKey property. Unlike the other link adapters here, the field is optional: a missing or
 * null "categoryId" yields a ProductCategory with a null categoryKey instead of an error.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class Link_ProductCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Link.ProductCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "categoryKey")

  override fun fromJson(reader: JsonReader): Link.ProductCategory {
    var categoryKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a JSON null is stored as is, and the last "categoryId"
        // seen wins.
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
    writer.name("categoryId")
    stringAdapter.toJson(writer, value_.categoryKey)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("Link.ProductCategory").append(')')
  }
}
