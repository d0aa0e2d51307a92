/*
 * Maps CategoriesResponseDtoV2 to a JSON object whose "data" key holds an array of CategoryDtoV2
 * objects. fromJson loops over the object's keys, keeps only "data", and rejects the result if
 * that key is absent or null. toJson writes the list back under "data".
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CategoriesResponseDtoV2JsonAdapter(moshi: Moshi) : JsonAdapter<CategoriesResponseDtoV2>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Built once in the constructor from the List<CategoryDtoV2> type, so every call reuses the same
   * element adapter.
   */
  private val dataAdapter: JsonAdapter<List<CategoryDtoV2>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryDtoV2::class.java),
      setOf(), "data")

  override fun fromJson(reader: JsonReader): CategoriesResponseDtoV2 {
    var data: List<CategoryDtoV2>? = null
    reader.beginObject()
    while(reader.hasNext()) {
      when(reader.selectName(options)) {
        // A repeated "data" key replaces the list read earlier instead of merging the two.
        0 -> data = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if(data == null) {
      throw missingProperty("data_", "data", reader)
    }
    return CategoriesResponseDtoV2(
        data = data
        )
  }

  override fun toJson(writer: JsonWriter, value_: CategoriesResponseDtoV2?) {
    if(value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 45 = 21 prefix characters + 23 for the type name + 1.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CategoriesResponseDtoV2").append(')')
      }
}
