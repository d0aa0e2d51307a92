/*
 * Moshi JSON adapter for TargetTeaserCarouselDto. It reads the title and a product list whose
 * elements go through the adapter for TargetProductDto, and it rejects a null or absent value for
 * either field. toJson writes both keys back.
 */
package com.melretro.data.adobetarget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TargetTeaserCarouselDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TargetTeaserCarouselDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "recommendedItems")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Builds the type List<TargetProductDto>, so each element is read by the TargetProductDto
   * adapter. An element without an id fails the whole carousel.
   */
  private val productListAdapter: JsonAdapter<List<TargetProductDto>> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, TargetProductDto::class.java),
          emptySet(),
          "recommendedItems",
      )

  override fun toString(): String = "GeneratedJsonAdapter(TargetTeaserCarouselDto)"

  /**
   * An empty list is accepted. For example, {"title":"t","recommendedItems":[]} gives a carousel
   * with no products.
   */
  override fun fromJson(reader: JsonReader): TargetTeaserCarouselDto {
    var title: String? = null
    var recommendedItems: List<TargetProductDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null title fails at once as an unexpected null.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // A null list fails here, while a missing list fails after the loop.
        1 ->
            recommendedItems =
                productListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "recommendedItems",
                        "recommendedItems",
                        reader,
                    )
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are passed over with their values, so extra fields in the payload are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The title is checked first. For example, {} reports the missing title, not the missing
    // recommendedItems.
    return TargetTeaserCarouselDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        recommendedItems = recommendedItems ?: throw
            Util.missingProperty("recommendedItems", "recommendedItems", reader),
    )
  }

  /**
   * Both fields are non-null, so both are always written, with the list serialized element by
   * element.
   */
  override fun toJson(writer: JsonWriter, value_: TargetTeaserCarouselDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("recommendedItems")
    productListAdapter.toJson(writer, value_.recommendedItems)
    writer.endObject()
  }
}
