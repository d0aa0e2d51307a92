/*
 * Converts CategoriesTeaserImageVariantsDto to and from a JSON object, of which only the
 * "4-3-medium" entry is kept. That entry is parsed by the TeaserImagePropertyDto adapter and
 * stored as medium4to3. Other image variants in the same object are skipped, and writing emits
 * only "4-3-medium".
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CategoriesTeaserImageVariantsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoriesTeaserImageVariantsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("4-3-medium")

  private val medium4to3Adapter: JsonAdapter<TeaserImagePropertyDto> =
      moshi.adapter(TeaserImagePropertyDto::class.java, setOf(), "medium4to3")

  override fun fromJson(reader: JsonReader): CategoriesTeaserImageVariantsDto {
    var medium4to3: TeaserImagePropertyDto? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        // Both the JSON key "4-3-medium" and the Kotlin name medium4to3 appear in the error, so a
        // failure can be traced from either side.
        0 -> medium4to3 = medium4to3Adapter.fromJson(reader) ?: throw unexpectedNull("medium4to3",
            "4-3-medium", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // For {"other": {...}}, the loop skips the only key, and this check then throws
    // missingProperty.
    reader.endObject()
    if(medium4to3 == null) {
      throw missingProperty("medium4to3", "4-3-medium", reader)
    }
    return CategoriesTeaserImageVariantsDto(
        medium4to3 = medium4to3
        )
  }

  override fun toJson(writer: JsonWriter, value_: CategoriesTeaserImageVariantsDto?) {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("4-3-medium")
    medium4to3Adapter.toJson(writer, value_.medium4to3)
    writer.endObject()
  }

  /**
   * 54 = 21 prefix characters + 32 for the type name + 1.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CategoriesTeaserImageVariantsDto").append(')')
      }
}
