/*
 * Converts MarketingImageOriginalDto to and from a JSON object with five required members. One Int
 * adapter, built for the primitive type, reads and writes both "height" and "width". Separate
 * adapters handle the path string, the float ratio and the nested uriTemplate object, which Moshi
 * resolves for MarketingImageUriTemplateDto. fromJson fills local nullable variables in any member
 * order and builds the object after endObject. toJson writes height, path, ratio, uriTemplate and
 * width in that order.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [MarketingImageOriginalDto].
 */
internal class MarketingImageOriginalDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarketingImageOriginalDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "height",
      "path",
      "ratio",
      "uriTemplate",
      "width",
      )

  /**
   * Used for both height (option index 0) and width (option index 4), in reading and in writing,
   * since both properties are Int.
   */
  private val heightAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.javaPrimitiveType,
      emptySet(),
      "height",
      )

  private val pathAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "path",
      )

  private val ratioAdapter: JsonAdapter<Float> = moshi.adapter(
      Float::class.javaPrimitiveType,
      emptySet(),
      "ratio",
      )

  private val uriTemplateAdapter: JsonAdapter<MarketingImageUriTemplateDto> = moshi.adapter(
      MarketingImageUriTemplateDto::class.java,
      emptySet(),
      "uriTemplate",
      )

  /**
   * Example: an object with every member except "ratio" reads through the loop, then fails with a
   * missing-property error for ratio, since height and path are present and ratio is checked next.
   */
  override fun fromJson(reader: JsonReader): MarketingImageOriginalDto {
    var height: Int? = null
    var path: String? = null
    var ratio: Float? = null
    var uriTemplate: MarketingImageUriTemplateDto? = null
    var width: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> height = heightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)
        1 -> path = pathAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
            reader)
        2 -> ratio = ratioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratio", "ratio",
            reader)
        3 -> uriTemplate = uriTemplateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uriTemplate",
            "uriTemplate", reader)
        // Width goes through heightAdapter too, but its null check reports under the name "width".
        4 -> width = heightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in constructor-argument order, so when several members are missing, the error
    // names the first absent one of height, path, ratio, uriTemplate and width.
    return MarketingImageOriginalDto(
        height = height ?: throw Util.missingProperty("height", "height", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader),
        ratio = ratio ?: throw Util.missingProperty("ratio", "ratio", reader),
        uriTemplate = uriTemplate ?: throw Util.missingProperty("uriTemplate", "uriTemplate",
            reader),
        width = width ?: throw Util.missingProperty("width", "width", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketingImageOriginalDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    // Writes the height value and then the "path" name.
    JsonWriteHelper.writeIntThenName(value_.height, heightAdapter, writer, "path")
    pathAdapter.toJson(writer, value_.path)
    writer.name("ratio")
    ratioAdapter.toJson(writer, value_.ratio)
    writer.name("uriTemplate")
    uriTemplateAdapter.toJson(writer, value_.uriTemplate)
    writer.name("width")
    heightAdapter.toJson(writer, value_.width)
    writer.endObject()
  }

  /**
   * The capacity of 47 is 21 + 25 + 1 characters, the exact length of the text built.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MarketingImageOriginalDto").append(')') }
}
