/*
 * Converts CategoriesDataDto to and from a JSON object with the keys "ProductCategories:link" and
 * "PageStructure", handing each value to the Moshi adapter for its type. Reading fails when either
 * key is missing or null and skips unknown keys. Writing always emits both keys in that order.
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CategoriesDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CategoriesDataDto>() {
  /**
   * Index order matters here: selectName returns 0 for "ProductCategories:link" and 1 for
   * "PageStructure", which matches the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "ProductCategories:link", "PageStructure")

  private val categoriesLinkAdapter: JsonAdapter<CategoriesUrlDto> = moshi.adapter(CategoriesUrlDto::class.java, setOf(), "categoriesLink")

  private val pageStructureAdapter: JsonAdapter<PageStructureDto> = moshi.adapter(PageStructureDto::class.java, setOf(), "pageStructure")

  /**
   * Both fields start as null, so a null after the loop means the key never appeared. If a key
   * repeats, the later value wins. Example: {"PageStructure": {...}} throws missingProperty for
   * categoriesLink.
   */
  override fun fromJson(reader: JsonReader): CategoriesDataDto {
    var categoriesLink: CategoriesUrlDto? = null
    var pageStructure: PageStructureDto? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> categoriesLink = categoriesLinkAdapter.fromJson(reader) ?:
            throw unexpectedNull("categoriesLink", "ProductCategories:link", reader)

        1 -> pageStructure = pageStructureAdapter.fromJson(reader) ?: throw unexpectedNull("pageStructure", "PageStructure", reader)

        -1 -> {
          // selectName leaves an unmatched name unread, so the name and then its value must both
          // be skipped to keep the reader aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if(categoriesLink == null) {
      throw missingProperty("categoriesLink", "ProductCategories:link", reader)
    }

    if(pageStructure == null) {
      throw missingProperty("pageStructure", "PageStructure", reader)
    }
    return CategoriesDataDto(
        categoriesLink = categoriesLink,
        pageStructure = pageStructure
        )
  }

  override fun toJson(writer: JsonWriter, value_: CategoriesDataDto?) {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("ProductCategories:link")
    categoriesLinkAdapter.toJson(writer, value_.categoriesLink)
    writer.name("PageStructure")
    pageStructureAdapter.toJson(writer, value_.pageStructure)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: a 21-character prefix, 17 characters for the type name and
   * one closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CategoriesDataDto").append(')')
      }
}
