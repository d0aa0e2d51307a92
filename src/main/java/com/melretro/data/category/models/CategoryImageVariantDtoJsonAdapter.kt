/*
 * Converts a JSON object with ratio, maxHeight, maxWidth and uriTemplate into a
 * CategoryImageVariantDto and back, passing each value to an adapter taken from the Moshi instance
 * at construction. Reading walks the names once, matching each by index against a fixed option
 * list. Any field that is null or absent fails the read instead of producing a partial object.
 */
package com.melretro.data.category.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryImageVariantDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryImageVariantDto>() {
  /**
   * Order matters: selectName returns a position in this list, so the branches 0 to 3 in fromJson
   * must stay aligned with these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ratio", "maxHeight", "maxWidth",
      "uriTemplate")

  private val ratioAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "ratio")

  /**
   * One Int adapter is shared by both maxHeight and maxWidth.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxHeight")

  private val uriTemplateAdapter: JsonAdapter<CategoryImageUrlDto> =
      moshi.adapter(CategoryImageUrlDto::class.java, emptySet(), "uriTemplate")

  public override fun fromJson(reader: JsonReader): CategoryImageVariantDto {
    var ratio: Float? = null
    var maxHeight: Int? = null
    var maxWidth: Int? = null
    var uriTemplate: CategoryImageUrlDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A known field with a null value fails at once; for example {"ratio": null} throws
      // unexpectedNull here, before the missing-property checks are reached.
      when (reader.selectName(options)) {
        0 -> ratio = ratioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratio", "ratio",
            reader)

        1 -> maxHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxHeight",
            "maxHeight", reader)

        2 -> maxWidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxWidth",
            "maxWidth", reader)

        3 -> uriTemplate = uriTemplateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uriTemplate",
            "uriTemplate", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field must have appeared in the object; a missing maxWidth throws missingProperty
    // naming it, and a key repeated in the input keeps its last value.
    return CategoryImageVariantDto(
        ratio = ratio ?: throw Util.missingProperty("ratio", "ratio", reader),
        maxHeight = maxHeight ?: throw Util.missingProperty("maxHeight", "maxHeight", reader),
        maxWidth = maxWidth ?: throw Util.missingProperty("maxWidth", "maxWidth", reader),
        uriTemplate = uriTemplate ?: throw Util.missingProperty("uriTemplate", "uriTemplate",
            reader)
    )
  }

  /**
   * Writes all four keys in the order of the options list, and throws on a null value rather than
   * emitting JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: CategoryImageVariantDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ratio")
    ratioAdapter.toJson(writer, value_.ratio)
    writer.name("maxHeight")
    intAdapter.toJson(writer, value_.maxHeight)
    writer.name("maxWidth")
    intAdapter.toJson(writer, value_.maxWidth)
    writer.name("uriTemplate")
    uriTemplateAdapter.toJson(writer, value_.uriTemplate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CategoryImageVariantDto").append(')') }
}
