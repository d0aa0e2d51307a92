/*
 * Converts ProductTeaserListConfiguredProductsDto to and from JSON. Besides the required
 * ":isValid", ":type" and "productIds" keys, it handles three optional ones, "title", "grid" and
 * "showPriceDrop". Their adapters accept JSON null, and their locals stay null when the key is
 * absent. fromJson reads keys in any order, skips unknown ones, and checks the required values
 * only after the closing brace. toJson writes all six keys in declaration order.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class ProductTeaserListConfiguredProductsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductTeaserListConfiguredProductsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type", "title",
      "productIds", "grid", "showPriceDrop")

  private val isValidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isValid")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val productIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "productIds")

  private val nullableGridAdapter: JsonAdapter<Grid?> = moshi.adapter(Grid::class.java, emptySet(),
      "grid")

  /**
   * javaObjectType asks Moshi for the boxed Boolean adapter, which lets a JSON null for
   * showPriceDrop become a Kotlin null; isValidAdapter uses the primitive type instead.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showPriceDrop")

  public override fun fromJson(reader: JsonReader): ProductTeaserListConfiguredProductsDto {
    var isValid: Boolean? = null
    var type: String? = null
    var title: String? = null
    var productIds: List<String>? = null
    var grid: Grid? = null
    var showPriceDrop: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isValid =
              isValidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid", ":isValid", reader)
        }
        1 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", ":type", reader)
        }
        // For title, grid and showPriceDrop, a key seen twice keeps its last value, and an
        // explicit null that follows a real value resets it to null.
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> {
          // An empty array is accepted and gives an empty productIds list; only null or a missing
          // key fails.
          productIds = productIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productIds",
              "productIds", reader)
        }
        4 -> grid = nullableGridAdapter.fromJson(reader)
        5 -> showPriceDrop = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductTeaserListConfiguredProductsDto(
        isValid = isValid ?: throw Util.missingProperty("isValid", ":isValid", reader),
        type = type ?: throw Util.missingProperty("type", ":type", reader),
        title = title,
        productIds = productIds ?: throw Util.missingProperty("productIds", "productIds", reader),
        grid = grid,
        showPriceDrop = showPriceDrop,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductTeaserListConfiguredProductsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(":isValid")
    isValidAdapter.toJson(writer, value_.isValid)
    writer.name(":type")
    typeAdapter.toJson(writer, value_.type)
    // A null title, grid or showPriceDrop is passed to the writer as null, and whether the key
    // then appears depends on the writer's serializeNulls setting.
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("productIds")
    productIdsAdapter.toJson(writer, value_.productIds)
    writer.name("grid")
    nullableGridAdapter.toJson(writer, value_.grid)
    writer.name("showPriceDrop")
    nullableBooleanAdapter.toJson(writer, value_.showPriceDrop)
    writer.endObject()
  }

  /**
   * 60 = 21 + 38 + 1, the exact length of the built text.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ProductTeaserListConfiguredProductsDto").append(')')
      }
}
