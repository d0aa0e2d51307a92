/*
 * Reads and writes OnboardingDto with Moshi: three string titles and a list of page items.
 * fromJson collects fields by name and builds the DTO only after the object ends, and toJson
 * writes the four fields in a fixed order.
 */
package com.bribevex.aldionboarding.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OnboardingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingDto>() {
  /**
   * The order of the names fixes the indexes selectName returns: finishTitle 0, nextTitle 1,
   * skipTitle 2, pages 3. It returns -1 when no name matches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("finishTitle", "nextTitle", "skipTitle", "pages")

  /**
   * One String adapter serves all three titles.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "finishTitle")

  private val listOfOnboardingPageItemDtoAdapter: JsonAdapter<List<OnboardingPageItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OnboardingPageItemDto::class.java),
      emptySet(), "pages")

  override fun fromJson(reader: JsonReader): OnboardingDto {
    var finishTitle: String? = null
    var nextTitle: String? = null
    var skipTitle: String? = null
    var pages: List<OnboardingPageItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit null fails at once, so {"finishTitle": null} throws unexpectedNull, while an
        // absent key fails only after endObject.
        0 -> finishTitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("finishTitle", "finishTitle", reader)
        1 -> nextTitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("nextTitle", "nextTitle", reader)
        2 -> skipTitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("skipTitle", "skipTitle", reader)
        3 -> pages = listOfOnboardingPageItemDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pages", "pages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field absent from the object throws missingProperty here, so a DTO is returned only when
    // all four are present.
    return OnboardingDto(
      finishTitle = finishTitle ?: throw Util.missingProperty("finishTitle", "finishTitle", reader),
      nextTitle = nextTitle ?: throw Util.missingProperty("nextTitle", "nextTitle", reader),
      skipTitle = skipTitle ?: throw Util.missingProperty("skipTitle", "skipTitle", reader),
      pages = pages ?: throw Util.missingProperty("pages", "pages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OnboardingDto?) {
    // Null is rejected here; wrapping this adapter in nullSafe() is what allows null to be
    // written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("finishTitle")
    stringAdapter.toJson(writer, value_.finishTitle)
    writer.name("nextTitle")
    stringAdapter.toJson(writer, value_.nextTitle)
    writer.name("skipTitle")
    stringAdapter.toJson(writer, value_.skipTitle)
    writer.name("pages")
    listOfOnboardingPageItemDtoAdapter.toJson(writer, value_.pages)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OnboardingDto)"
}
