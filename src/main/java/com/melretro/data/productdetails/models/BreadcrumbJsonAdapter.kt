/*
 * Converts Breadcrumb to and from JSON with Moshi's streaming reader and writer. fromJson walks
 * the object's keys, matches each one against options by index, and hands the value to a per-type
 * adapter fetched from the Moshi instance at construction. toJson writes the three keys back in
 * the same fixed order.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BreadcrumbJsonAdapter(moshi: Moshi) : JsonAdapter<Breadcrumb>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is name, 1 is urlSlugText and
   * 2 is key.
   */
  val options: JsonReader.Options = JsonReader.Options.of("name", "urlSlugText", "key")

  // Shared by the "name" and "urlSlugText" properties.
  val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  val keyAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "key")

  public override fun fromJson(reader: JsonReader): Breadcrumb {
    var name: String? = null
    var urlSlugText: String? = null
    var key: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader)
        1 -> urlSlugText = nameAdapter.fromJson(reader)
        2 -> key = keyAdapter.fromJson(reader)
        -1 -> {
          // selectName returns -1 for an unknown key without consuming it, so the name and then
          // its value must both be skipped before the next hasNext.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys missing from the input stay null, and a repeated key keeps its last value.
    return Breadcrumb(name, urlSlugText, key)
  }

  public override fun toJson(writer: JsonWriter, value: Breadcrumb?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("urlSlugText")
    nameAdapter.toJson(writer, value.urlSlugText)
    writer.name("key")
    keyAdapter.toJson(writer, value.key)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(32) { append("GeneratedJsonAdapter(").append("Breadcrumb").append(')') }
}
