/*
 * Reads and writes CategoriesUrlDto as a JSON object with one href string, using Moshi's streaming
 * reader and writer. fromJson scans keys in any order and skips unknown ones. A later href
 * overwrites an earlier one, and the method fails if href is null or absent. toJson refuses a null
 * value and otherwise always emits href.
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class CategoriesUrlDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CategoriesUrlDto>() {
  /**
   * selectName returns 0 for href, the only entry here, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("href")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  public override fun fromJson(reader: JsonReader): CategoriesUrlDto {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "href", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs after endObject, so a missing href is reported only once the whole object
    // has been consumed.
    return CategoriesUrlDto(
      url = url ?: throw Util.missingProperty("url", "href", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: CategoriesUrlDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    urlAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CategoriesUrlDto").append(')') }
}
