/*
 * Converts PageStructureDto to and from a JSON object whose one known key holds a
 * CategoriesTeaserImageDto, delegating that value to its Moshi adapter. It has no required fields,
 * so fromJson raises no missing-property or null errors of its own. All other keys are skipped.
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PageStructureDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PageStructureDto>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("navigationProductCategoriesTeaserImage")

  private val categoriesTeaserImageAdapter: JsonAdapter<CategoriesTeaserImageDto> =
      moshi.adapter(CategoriesTeaserImageDto::class.java, emptySet(),
      "categoriesTeaserImage")

  public override fun fromJson(reader: JsonReader): PageStructureDto {
    var categoriesTeaserImage: CategoriesTeaserImageDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check here. An absent key leaves the field null, and whatever the
          // delegate adapter returns, null included, is stored as is.
          categoriesTeaserImage = categoriesTeaserImageAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PageStructureDto(
      categoriesTeaserImage = categoriesTeaserImage
    )
  }

  public override fun toJson(writer: JsonWriter, value: PageStructureDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("navigationProductCategoriesTeaserImage")
    // The key name is always written, and a null image is handed to the delegate adapter
    // unchanged.
    categoriesTeaserImageAdapter.toJson(writer, value.categoriesTeaserImage)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PageStructureDto").append(')') }
}
