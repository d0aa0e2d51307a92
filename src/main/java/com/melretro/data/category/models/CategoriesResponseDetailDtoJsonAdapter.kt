/*
 * Wraps a single "attributes" object. fromJson walks the outer JSON object and passes the
 * "attributes" value to the CategoriesResponseAttributesDto adapter, and toJson writes it back
 * under the same key. Together with that adapter, it reads the nesting attributes →
 * categoryNodesStorage → list of CategoryDto.
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CategoriesResponseDetailDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoriesResponseDetailDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<CategoriesResponseAttributesDto> =
      moshi.adapter(CategoriesResponseAttributesDto::class.java, setOf(), "attributes")

  override fun fromJson(reader: JsonReader): CategoriesResponseDetailDto {
    var attributes: CategoriesResponseAttributesDto? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        // A JSON null for "attributes" fails at once instead of reaching the constructor, because
        // the property type is non-null.
        0 -> attributes = attributesAdapter.fromJson(reader) ?: throw unexpectedNull("attributes",
            "attributes", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the presence check, so a missing key is reported only after the whole
    // object has been consumed.
    reader.endObject()
    if(attributes == null) {
      throw missingProperty("attributes", "attributes", reader)
    }
    return CategoriesResponseDetailDto(
        attributes = attributes
        )
  }

  override fun toJson(writer: JsonWriter, value_: CategoriesResponseDetailDto?) {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }

  /**
   * 49 = 21 prefix characters + 27 for the type name + 1.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CategoriesResponseDetailDto").append(')')
      }
}
