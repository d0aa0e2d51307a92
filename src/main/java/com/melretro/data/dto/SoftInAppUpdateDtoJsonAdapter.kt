/*
 * Reads and writes SoftInAppUpdateDto as a JSON object whose single required key is
 * "updateAvailable". Unlike the nullable adapters, it treats both a JSON null and a missing key as
 * errors. For example {} fails with a missing-property error, while {"updateAvailable": true, "x":
 * 1} decodes and skips "x".
 */
package com.melretro.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SoftInAppUpdateDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SoftInAppUpdateDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updateAvailable")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "updateAvailable")

  override fun fromJson(reader: JsonReader): SoftInAppUpdateDto {
    reader.beginObject()
    // Kept nullable so that null marks a key not yet seen; the check after endObject turns that
    // into a missing-property error.
    var updateAvailable: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            updateAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateAvailable"
                , "updateAvailable", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (updateAvailable == null) {
      throw Util.missingProperty("updateAvailable", "updateAvailable", reader)
    } else {
      return SoftInAppUpdateDto(
          updateAvailable = updateAvailable
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SoftInAppUpdateDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("updateAvailable")
    booleanAdapter.toJson(writer, value_.updateAvailable)
    writer.endObject()
  }

  /**
   * Capacity 40 is 21 prefix characters, 18 for the class name and one for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SoftInAppUpdateDto").append(')')
    }
}
