/*
 * Reads and writes an onboarding page item as a JSON object with four string fields: subtitle,
 * title, type and url. All four are required and none may be null. Parsing matches each name to an
 * index in a fixed options table, skips unknown names, and checks for missing fields only after
 * the whole object is read. Writing always emits the four fields in that same order.
 */
package com.bribevex.aldionboarding.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingPageItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingPageItemDto>() {
  /**
   * Indexes 0 to 3 of this table are the branches of the when in fromJson, so adding or reordering
   * a name means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subtitle", "title", "type", "url")

  /**
   * One String adapter, built without qualifiers, serves all four fields.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "subtitle")

  override fun fromJson(reader: JsonReader): OnboardingPageItemDto {
    var subtitle: String? = null
    var title: String? = null
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, with the field name and the reader's path,
        // instead of waiting for the missing-property check below.
        0 -> subtitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subtitle", "subtitle", reader)
        1 -> title = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        2 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        3 -> url = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next selectName would land on a
          // value instead of a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the JSON is still null here and throws; for example,
    // {"title":"A","type":"B","url":"C"} fails on subtitle.
    return OnboardingPageItemDto(
      subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      type = type ?: throw Util.missingProperty("type", "type", reader),
      url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OnboardingPageItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The field order matches the options table: subtitle, title, type, url.
    writer.beginObject()
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OnboardingPageItemDto)"
}
