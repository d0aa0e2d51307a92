/*
 * Converts ImageDto to and from JSON as a Moshi JsonAdapter, handing each field's value to an
 * adapter taken from the Moshi instance at construction. Reading walks the object once, keeps each
 * known field in a nullable local, skips unknown keys, and builds ImageDto only after the object
 * closes, so key order in the input does not matter. Writing emits the four keys in a fixed order.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class ImageDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageDto>() {
  /**
   * selectName returns indices 0 to 3 in this order, and the when branches in fromJson rely on it,
   * so reordering these names would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("altText", "originals",
      ":reference-type", "variants")

  /**
   * This one String adapter is used for both altText and :reference-type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "altText")

  private val listOfOriginalAdapter: JsonAdapter<List<Original>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Original::class.java), emptySet(),
      "originals")

  private val mapOfStringVariantAdapter: JsonAdapter<Map<String, Variant>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Variant::class.java), emptySet(), "variants")

  override fun toString(): String = "GeneratedJsonAdapter(ImageDto)"

  override fun fromJson(reader: JsonReader): ImageDto {
    var altText: String? = null
    var originals: List<Original>? = null
    var referenceType: String? = null
    var variants: Map<String, Variant>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while an absent key is caught only after the loop by
        // missingProperty; if a key repeats, the later value wins.
        0 -> altText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("altText", "altText",
            reader)
        1 -> originals = listOfOriginalAdapter.fromJson(reader) ?: throw unexpectedNull("originals",
            "originals", reader)
        2 -> referenceType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("referenceType",
            ":reference-type", reader)
        3 -> variants = mapOfStringVariantAdapter.fromJson(reader) ?: throw unexpectedNull("variants",
            "variants", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageDto(
        altText = altText ?: throw missingProperty("altText", "altText", reader),
        originals = originals ?: throw missingProperty("originals", "originals", reader),
        referenceType = referenceType ?: throw missingProperty("referenceType", ":reference-type",
            reader),
        variants = variants ?: throw missingProperty("variants", "variants", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ImageDto?) {
    // Only non-null values are written; a null ImageDto has to be handled by wrapping this adapter
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("altText")
    stringAdapter.toJson(writer, value_.altText)
    writer.name("originals")
    listOfOriginalAdapter.toJson(writer, value_.originals)
    writer.name(":reference-type")
    stringAdapter.toJson(writer, value_.referenceType)
    writer.name("variants")
    mapOfStringVariantAdapter.toJson(writer, value_.variants)
    writer.endObject()
  }
}
