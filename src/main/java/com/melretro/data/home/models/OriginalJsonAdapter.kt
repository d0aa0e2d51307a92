/*
 * Reads and writes Original image metadata as a five-key JSON object through Moshi, and all five
 * keys are required and non-null. fromJson collects each value by its index in options and skips
 * unknown keys. It checks for absent keys only once the object is closed. toJson writes every key
 * in the same order.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class OriginalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Original>() {
  /**
   * The index order here drives the numbered when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("height", "width", "path", "ratio",
      "uriTemplate")

  /**
   * Serves both height and width, since both are primitive Int values.
   */
  private val heightAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "height")

  private val pathAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "path")

  private val ratioAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "ratio")

  private val uriTemplateAdapter: JsonAdapter<UriTemplate> =
      moshi.adapter(UriTemplate::class.java, emptySet(), "uriTemplate")

  public override fun fromJson(reader: JsonReader): Original {
    var height: Int? = null
    var width: Int? = null
    var path: String? = null
    var ratio: Double? = null
    var uriTemplate: UriTemplate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for any field throws immediately, and a duplicate key keeps the last
        // value read.
        0 -> height = heightAdapter.fromJson(reader) ?: throw unexpectedNull("height", "height",
            reader)

        1 -> width = heightAdapter.fromJson(reader) ?: throw unexpectedNull("width", "width",
            reader)

        2 -> path = pathAdapter.fromJson(reader) ?: throw unexpectedNull("path", "path", reader)

        3 -> ratio = ratioAdapter.fromJson(reader) ?: throw unexpectedNull("ratio", "ratio", reader)

        4 -> uriTemplate = uriTemplateAdapter.fromJson(reader) ?: throw
            unexpectedNull("uriTemplate", "uriTemplate", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are reported in argument order, so a body missing both width and path fails
    // naming width.
    return Original(
        height = height ?: throw missingProperty("height", "height", reader),
        width = width ?: throw missingProperty("width", "width", reader),
        path = path ?: throw missingProperty("path", "path", reader),
        ratio = ratio ?: throw missingProperty("ratio", "ratio", reader),
        uriTemplate = uriTemplate ?: throw missingProperty("uriTemplate", "uriTemplate", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Original?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // toJson reuses heightAdapter for width, as fromJson does, so both are written as integers.
    writer.beginObject()
    writer.name("height")
    heightAdapter.toJson(writer, value_.height)
    writer.name("width")
    heightAdapter.toJson(writer, value_.width)
    writer.name("path")
    pathAdapter.toJson(writer, value_.path)
    writer.name("ratio")
    ratioAdapter.toJson(writer, value_.ratio)
    writer.name("uriTemplate")
    uriTemplateAdapter.toJson(writer, value_.uriTemplate)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Original)"
}
