/*
 * Converts IncludedImageAttributes to and from an object whose only read key is "imageSets", a
 * list parsed element by element with the ImageSet adapter. Unknown keys are skipped, and the list
 * must be present and non-null for fromJson to return.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IncludedImageAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<IncludedImageAttributes>() {

  private val options: JsonReader.Options = JsonReader.Options.of("imageSets")

  /**
   * The adapter is typed to allow null so fromJson can see a JSON null and report it through
   * unexpectedNull rather than store it in the non-null property.
   */
  private val imageSetsAdapter: JsonAdapter<List<ImageSet>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ImageSet::class.java), emptySet(), "imageSets")

  override fun fromJson(reader: JsonReader): IncludedImageAttributes? {
    reader.beginObject()
    var imageSets: List<ImageSet>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          imageSets = imageSetsAdapter.fromJson(reader)
          if (imageSets == null) {
            throw Util.unexpectedNull("imageSets", "imageSets", reader)
          }
        }
      }
    }
    reader.endObject()
    if (imageSets == null) {
      throw Util.missingProperty("imageSets", "imageSets", reader)
    }
    return IncludedImageAttributes(imageSets)
  }

  override fun toJson(writer: JsonWriter, value: IncludedImageAttributes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageSets")
    imageSetsAdapter.toJson(writer, value.imageSets)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(IncludedImageAttributes)"
  }
}
