/*
 * Reads and writes ProductCategoryTeaserItemDto as a JSON object, using one child adapter per
 * value type taken from Moshi when the adapter is built. fromJson stores each recognised key in a
 * nullable local, skips unknown keys along with their values, and constructs the DTO after
 * endObject. Four properties must be present and non-null, while categoryKey, read from the
 * "categoryId" key, may be absent or null.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ProductCategoryTeaserItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductCategoryTeaserItemDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type",
      "categoryName", "categoryId", "image")

  private val isValidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isValid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * This nullable String adapter is kept apart from stringAdapter so that a JSON null for
   * "categoryId" gives null instead of an error.
   */
  private val categoryKeyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "categoryKey")

  private val imageAdapter: JsonAdapter<ImageDto> = moshi.adapter(ImageDto::class.java,
      emptySet(), "image")

  public override fun fromJson(reader: JsonReader): ProductCategoryTeaserItemDto {
    var isValid: Boolean? = null
    var type: String? = null
    var categoryName: String? = null
    var categoryKey: String? = null
    var image: ImageDto? = null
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
          categoryName =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName", "categoryName",
              reader)
        }
        // There is no null check here, so a missing key and an explicit null both leave
        // categoryKey null in the result.
        3 -> categoryKey = categoryKeyAdapter.fromJson(reader)
        4 -> {
          image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked only here, after the whole object has been consumed, so when
    // several keys are absent the error names the first one in the order isValid, type,
    // categoryName, image.
    return ProductCategoryTeaserItemDto(
        isValid = isValid ?: throw Util.missingProperty("isValid", ":isValid", reader),
        type = type ?: throw Util.missingProperty("type", ":type", reader),
        categoryName = categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader),
        categoryKey = categoryKey,
        image = image ?: throw Util.missingProperty("image", "image", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductCategoryTeaserItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(":isValid")
    isValidAdapter.toJson(writer, value_.isValid)
    writer.name(":type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("categoryName")
    stringAdapter.toJson(writer, value_.categoryName)
    writer.name("categoryId")
    categoryKeyAdapter.toJson(writer, value_.categoryKey)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  /**
   * Capacity 50 is the exact length of the built text: 21 characters of prefix, 28 for the class
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ProductCategoryTeaserItemDto").append(')') }
}
