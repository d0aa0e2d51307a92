/*
 * Moshi JSON adapter for TargetProductDto. It enforces that id is present and non-null. fromJson
 * reports the two failures differently, and toJson writes the id back under "id".
 */
package com.melretro.data.adobetarget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TargetProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TargetProductDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  /**
   * Declared as non-null String. A JSON null still comes back as null and is checked at the call
   * site.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(TargetProductDto)"

  override fun fromJson(reader: JsonReader): TargetProductDto {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here as an unexpected null. For example, {"id":null} throws
        // before the object ends.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was never seen fails here as a missing property. For example, {} throws after
    // endObject.
    return TargetProductDto(id = id ?: throw Util.missingProperty("id", "id", reader))
  }

  /**
   * The id is non-null by its type, so it is always written as a string.
   */
  override fun toJson(writer: JsonWriter, value_: TargetProductDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
