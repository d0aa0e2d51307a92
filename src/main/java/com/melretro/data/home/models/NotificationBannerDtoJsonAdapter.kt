/*
 * Converts NotificationBanner JSON objects to NotificationBannerDto and back with Moshi.
 * Sub-adapters for each value type are looked up from the Moshi instance when the adapter is
 * constructed. fromJson hands each key to the matching sub-adapter by its index in options, and it
 * builds the DTO only after the whole object is read. toJson writes the same seven keys in a fixed
 * order. Only headline and bannerLinkItem may be null or absent; the other five must be present
 * and non-null.
 */
package com.melretro.data.home.models

import com.melretro.data.aemcontent.models.BannerVariant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class NotificationBannerDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationBannerDto>() {
  /**
   * selectName returns a key's position in this list, so the numbered when branches in fromJson
   * depend on this order, and inserting or reordering names means renumbering them. The
   * colon-prefixed keys feed the isValid and type properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type", "headline", "text",
      "bannerVariant", "bannerIcon", "bannerLinkItem")

  private val isValidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isValid")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val headlineAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "headline")

  private val bannerVariantAdapter: JsonAdapter<BannerVariant> =
      moshi.adapter(BannerVariant::class.java, emptySet(), "bannerVariant")

  private val bannerIconAdapter: JsonAdapter<BannerIconDto> = moshi.adapter(BannerIconDto::class.java,
      emptySet(), "bannerIcon")

  private val bannerLinkItemAdapter: JsonAdapter<BannerLinkItemDto> = moshi.adapter(BannerLinkItemDto::class.java,
      emptySet(), "bannerLinkItem")

  public override fun fromJson(reader: JsonReader): NotificationBannerDto {
    // Each slot starts as null, so after the loop null means the key never appeared; a key seen
    // twice keeps its last value.
    var isValid: Boolean? = null
    var type: String? = null
    var headline: String? = null
    var text: String? = null
    var bannerVariant: BannerVariant? = null
    var bannerIcon: BannerIconDto? = null
    var bannerLinkItem: BannerLinkItemDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here, while the reader still points at
        // it, and unexpectedNull is given both the property name and the JSON name.
        0 -> isValid = isValidAdapter.fromJson(reader) ?: throw unexpectedNull("isValid",
            ":isValid", reader)

        1 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", ":type", reader)

        // headline is nullable, so a JSON null is stored as null here instead of throwing.
        2 -> headline = headlineAdapter.fromJson(reader)

        // text reuses typeAdapter because both are plain String values; there is no separate text
        // adapter.
        3 -> text = typeAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)

        4 -> bannerVariant = bannerVariantAdapter.fromJson(reader) ?: throw
            unexpectedNull("bannerVariant", "bannerVariant", reader)

        5 -> bannerIcon = bannerIconAdapter.fromJson(reader) ?: throw unexpectedNull("bannerIcon",
            "bannerIcon", reader)

        6 -> bannerLinkItem = bannerLinkItemAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field whose key never appeared fails here through missingProperty. The checks run
    // in argument order, so when several keys are missing the error names the first one, for
    // example isValid before type.
    return NotificationBannerDto(
        isValid = isValid ?: throw missingProperty("isValid", ":isValid", reader),
        type = type ?: throw missingProperty("type", ":type", reader),
        headline = headline,
        text = text ?: throw missingProperty("text", "text", reader),
        bannerVariant = bannerVariant ?: throw missingProperty("bannerVariant", "bannerVariant",
            reader),
        bannerIcon = bannerIcon ?: throw missingProperty("bannerIcon", "bannerIcon", reader),
        bannerLinkItem = bannerLinkItem,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationBannerDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written on every call, in the same order as options, including headline
    // and bannerLinkItem when they are null.
    writer.beginObject()
    writer.name(":isValid")
    isValidAdapter.toJson(writer, value_.isValid)
    writer.name(":type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("headline")
    headlineAdapter.toJson(writer, value_.headline)
    writer.name("text")
    typeAdapter.toJson(writer, value_.text)
    writer.name("bannerVariant")
    bannerVariantAdapter.toJson(writer, value_.bannerVariant)
    writer.name("bannerIcon")
    bannerIconAdapter.toJson(writer, value_.bannerIcon)
    writer.name("bannerLinkItem")
    bannerLinkItemAdapter.toJson(writer, value_.bannerLinkItem)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NotificationBannerDto)"
}
