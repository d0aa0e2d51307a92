/*
 * Maps ProductTeaserListConfiguredCategoryDto to and from a JSON object with the keys ":isValid",
 * ":type", "title" and "categoryId", and stores the last one in the Kotlin property categoryKey.
 * It needs only a Boolean adapter and a String adapter, because all three text properties share
 * the String adapter. fromJson fills nullable locals in a single pass and then requires all four
 * values when it builds the DTO. toJson writes the same four keys back.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ProductTeaserListConfiguredCategoryDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductTeaserListConfiguredCategoryDto>() {
  /**
   * Position matters: selectName returns 3 for "categoryId", and the when in fromJson maps index 3
   * to categoryKey.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type", "title",
      "categoryId")

  private val isValidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isValid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun fromJson(reader: JsonReader): ProductTeaserListConfiguredCategoryDto {
    var isValid: Boolean? = null
    var type: String? = null
    var title: String? = null
    var categoryKey: String? = null
    
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isValid =
              isValidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid", ":isValid", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", ":type", reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        // Unlike in the item DTO, a null or missing "categoryId" is an error here because
        // categoryKey is non-null.
        3 -> {
          categoryKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryKey",
              "categoryId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key, even when the
          // unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductTeaserListConfiguredCategoryDto(
        isValid = isValid ?: throw Util.missingProperty("isValid", ":isValid", reader),
        type = type ?: throw Util.missingProperty("type", ":type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        categoryKey = categoryKey ?: throw Util.missingProperty("categoryKey", "categoryId", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductTeaserListConfiguredCategoryDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(":isValid")
    isValidAdapter.toJson(writer, value_.isValid)
    writer.name(":type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("categoryId")
    stringAdapter.toJson(writer, value_.categoryKey)
    writer.endObject()
  }

  /**
   * 60 is the length of the built text: 21 + 38 + 1.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ProductTeaserListConfiguredCategoryDto").append(')') }
}
