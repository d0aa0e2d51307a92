/*
 * Moshi JSON adapter for TargetNativeCartAbTestDto. It maps the single JSON key "native" to the
 * property isNativeCartEnabled. fromJson skips any other key, and toJson writes the flag back
 * under "native".
 */
package com.melretro.data.adobetarget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TargetNativeCartAbTestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TargetNativeCartAbTestDto>() {
  /**
   * Only one key is known, so selectName returns 0 for "native" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("native")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null is read as null instead of failing.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNativeCartEnabled")

  override fun toString(): String = "GeneratedJsonAdapter(TargetNativeCartAbTestDto)"

  /**
   * If "native" is missing, isNativeCartEnabled stays null. For example, {"other":true} gives
   * null.
   */
  override fun fromJson(reader: JsonReader): TargetNativeCartAbTestDto {
    var isNativeCartEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isNativeCartEnabled = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the unknown key's value so that hasNext and selectName resume at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TargetNativeCartAbTestDto(isNativeCartEnabled = isNativeCartEnabled)
  }

  override fun toJson(writer: JsonWriter, value_: TargetNativeCartAbTestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes the JSON name "native", not the property name.
    writer.name("native")
    booleanAdapter.toJson(writer, value_.isNativeCartEnabled)
    writer.endObject()
  }
}
