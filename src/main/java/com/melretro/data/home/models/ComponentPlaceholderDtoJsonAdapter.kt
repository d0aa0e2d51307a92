/*
 * Moshi adapter for ComponentPlaceholderDto. fromJson reads the three keys in any order into
 * nullable locals and skips unknown keys. It builds the DTO after endObject only if all three keys
 * were present and non-null, and toJson writes them back in declaration order. A single String
 * adapter is shared by type and placeholderKey, since both are non-null strings.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ComponentPlaceholderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ComponentPlaceholderDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type",
      "placeholderKey")

  /**
   * Boolean::class.java is Kotlin's primitive boolean, unlike the boxed type used for the optional
   * flag in BannerLinkItemDtoJsonAdapter; here the field is required.
   */
  private val isValidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isValid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): ComponentPlaceholderDto {
    var isValid: Boolean? = null
    var type: String? = null
    var placeholderKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys throws unexpectedNull, naming both the property
        // and its JSON key, for example "isValid" and ":isValid".
        0 -> isValid = isValidAdapter.fromJson(reader) ?:
            throw unexpectedNull("isValid", ":isValid", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", ":type", reader)
        2 -> placeholderKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("placeholderKey",
            "placeholderKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object throws missingProperty here. The checks run in argument order,
    // so isValid is reported first when several keys are missing.
    return ComponentPlaceholderDto(
        isValid = isValid ?: throw missingProperty("isValid", ":isValid", reader),
        type = type ?: throw missingProperty("type", ":type", reader),
        placeholderKey = placeholderKey ?: throw missingProperty("placeholderKey", "placeholderKey",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ComponentPlaceholderDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(":isValid")
    isValidAdapter.toJson(writer, value_.isValid)
    writer.name(":type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("placeholderKey")
    stringAdapter.toJson(writer, value_.placeholderKey)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ComponentPlaceholderDto").append(')') }
}
