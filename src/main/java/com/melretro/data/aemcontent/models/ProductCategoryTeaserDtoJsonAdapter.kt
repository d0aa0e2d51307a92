/*
 * Converts between JSON objects and ProductCategoryTeaserDto with Moshi, mapping the keys
 * ":isValid", ":type", "title", ":itemsOrder" and ":items" onto the Kotlin properties. The child
 * adapters for each value type are fetched once from the Moshi instance when this adapter is
 * built, and both directions reuse them. fromJson gathers values into nullable locals while
 * scanning the object and builds the DTO only after endObject, so all five properties are
 * required. toJson writes the same five keys back in a fixed order.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class ProductCategoryTeaserDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductCategoryTeaserDto>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 4 in fromJson must
   * keep this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type", "title",
      ":itemsOrder", ":items")

  private val isValidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isValid")

  /**
   * Both string properties, type and title, use this adapter because they need the same String
   * conversion.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val itemsOrderAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "itemsOrder")

  /**
   * Each map value is read by the item DTO's own adapter, and nothing here checks that the map
   * keys match the entries in itemsOrder.
   */
  private val itemsAdapter: JsonAdapter<Map<String, ProductCategoryTeaserItemDto>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ProductCategoryTeaserItemDto::class.java), emptySet(), "items")

  public override fun fromJson(reader: JsonReader): ProductCategoryTeaserDto {
    var isValid: Boolean? = null
    var type: String? = null
    var title: String? = null
    var itemsOrder: List<String>? = null
    var items: Map<String, ProductCategoryTeaserItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and overwrites the earlier value. An explicit JSON null for
      // any of these keys throws at once instead of counting as absent.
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
        3 -> {
          itemsOrder =
              itemsOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemsOrder", ":itemsOrder", reader)
        }
        4 -> {
          items =
              itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", ":items", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductCategoryTeaserDto(
        isValid = isValid ?: throw Util.missingProperty("isValid", ":isValid", reader),
        type = type ?: throw Util.missingProperty("type", ":type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        itemsOrder = itemsOrder ?: throw Util.missingProperty("itemsOrder", ":itemsOrder", reader),
        items = items ?: throw Util.missingProperty("items", ":items", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductCategoryTeaserDto?) {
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
    writer.name(":itemsOrder")
    itemsOrderAdapter.toJson(writer, value_.itemsOrder)
    writer.name(":items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ProductCategoryTeaserDto").append(')') }
}
