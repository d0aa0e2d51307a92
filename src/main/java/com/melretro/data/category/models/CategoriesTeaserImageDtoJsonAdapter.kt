/*
 * Reads and writes CategoriesTeaserImageDto as a JSON object with one required key, "variants",
 * whose value goes to the CategoriesTeaserImageVariantsDto adapter. That adapter in turn requires
 * "4-3-medium", so a teaser image parses only when the full path variants → 4-3-medium is present.
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CategoriesTeaserImageDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoriesTeaserImageDto>() {
  /**
   * With one option, selectName yields 0 for "variants" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("variants")

  private val variantsAdapter: JsonAdapter<CategoriesTeaserImageVariantsDto> =
      moshi.adapter(CategoriesTeaserImageVariantsDto::class.java, setOf(), "variants")

  override fun fromJson(reader: JsonReader): CategoriesTeaserImageDto {
    var variants: CategoriesTeaserImageVariantsDto? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        0 -> variants = variantsAdapter.fromJson(reader) ?: throw unexpectedNull("variants",
            "variants", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if(variants == null) {
      throw missingProperty("variants", "variants", reader)
    }
    return CategoriesTeaserImageDto(
        variants = variants
        )
  }

  /**
   * A null value throws instead of writing JSON null. Callers that need nulls wrap the adapter
   * with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: CategoriesTeaserImageDto?) {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("variants")
    variantsAdapter.toJson(writer, value_.variants)
    writer.endObject()
  }

  /**
   * 46 = 21 prefix characters + 24 for the type name + 1.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CategoriesTeaserImageDto").append(')')
      }
}
