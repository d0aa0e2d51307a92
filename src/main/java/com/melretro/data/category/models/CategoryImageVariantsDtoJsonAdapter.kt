/*
 * Reads and writes CategoryImageVariantsDto, mapping the single "1-1-small" key to the nullable
 * small field through the variant adapter obtained from Moshi. Unlike the variant adapter itself,
 * nothing here is required, so an object with no "1-1-small" key still produces a result with
 * small left null. Other keys are skipped.
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryImageVariantsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryImageVariantsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("1-1-small")

  private val smallAdapter: JsonAdapter<CategoryImageVariantDto?> =
      moshi.adapter(CategoryImageVariantDto::class.java, emptySet(), "small")

  public override fun fromJson(reader: JsonReader): CategoryImageVariantsDto {
    var small: CategoryImageVariantDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check is made here, and an absent key leaves small at its initial null.
        0 -> small = smallAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CategoryImageVariantsDto(
        small = small
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CategoryImageVariantsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("1-1-small")
    // The key is always written, even when small is null.
    smallAdapter.toJson(writer, value_.small)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CategoryImageVariantsDto").append(')') }
}
