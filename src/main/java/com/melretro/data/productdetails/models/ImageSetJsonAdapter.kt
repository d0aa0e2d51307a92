/*
 * Converts ImageSet to and from an object with one "images" array, each element parsed by the
 * Moshi adapter for Image. An empty array is accepted and gives an empty list, but a null value
 * fails at once and a missing key fails after the object closes; other keys are skipped.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ImageSetJsonAdapter(moshi: Moshi) : JsonAdapter<ImageSet>() {

  private val options: JsonReader.Options = JsonReader.Options.of("images")

  private val imagesAdapter: JsonAdapter<List<Image>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Image::class.java), emptySet(), "images")

  override fun fromJson(reader: JsonReader): ImageSet? {
    reader.beginObject()
    var images: List<Image>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          images = imagesAdapter.fromJson(reader)
          if (images == null) {
            throw Util.unexpectedNull("images", "images", reader)
          }
        }
      }
    }
    reader.endObject()
    if (images == null) {
      throw Util.missingProperty("images", "images", reader)
    }
    return ImageSet(images)
  }

  /**
   * A null ImageSet throws; otherwise the list is written unchanged under "images".
   */
  override fun toJson(writer: JsonWriter, value: ImageSet?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("images")
    imagesAdapter.toJson(writer, value.images)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ImageSet)"
  }
}
