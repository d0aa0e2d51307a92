/*
 * Converts BannerIconDto to and from JSON with Moshi. fromJson walks the object's keys and matches
 * each one by its index in options. It keeps the values in nullable local variables until
 * endObject and only then builds the DTO, so key order in the input does not matter. toJson writes
 * the four keys in a fixed order. One non-null String adapter serves referenceType, path and url,
 * while altText has its own nullable-typed field.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class BannerIconDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BannerIconDto>() {
  /**
   * selectName returns the position in this list: ":reference-type" gives 0, "url" gives 3, and
   * any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(":reference-type", "altText",
      "path", "url")

  private val referenceTypeAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "referenceType")

  private val altTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "altText")

  override fun fromJson(reader: JsonReader): BannerIconDto {
    var referenceType: String? = null
    var altText: String? = null
    var path: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once, while an absent key fails later in the constructor call
        // through missingProperty. A repeated key overwrites the earlier value.
        0 -> referenceType = referenceTypeAdapter.fromJson(reader) ?:
            throw unexpectedNull("referenceType", ":reference-type", reader)
        // A JSON null for altText is kept as null rather than rejected.
        1 -> altText = altTextAdapter.fromJson(reader)
        2 -> path = referenceTypeAdapter.fromJson(reader) ?: throw unexpectedNull("path", "path",
            reader)
        3 -> url = referenceTypeAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BannerIconDto(
        referenceType = referenceType ?: throw missingProperty("referenceType", ":reference-type",
            reader),
        altText = altText,
        path = path ?: throw missingProperty("path", "path", reader),
        url = url ?: throw missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BannerIconDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(":reference-type")
    referenceTypeAdapter.toJson(writer, value_.referenceType)
    writer.name("altText")
    altTextAdapter.toJson(writer, value_.altText)
    writer.name("path")
    referenceTypeAdapter.toJson(writer, value_.path)
    writer.name("url")
    referenceTypeAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BannerIconDto").append(')') }
}
