/*
 * Converts MarketingLinkTypesDto to and from JSON by passing each of its three keys to a nested
 * adapter taken from the Moshi instance. No key is required and a JSON null is kept as null, so
 * fromJson never throws a missing or null property error of its own. Failures can still come from
 * the nested adapters or from malformed JSON. toJson always writes all three names, even when the
 * value is null.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarketingLinkTypesDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarketingLinkTypesDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("externalLink", "internalLink",
      "mobileAppNativeView")

  /**
   * Each nested adapter is looked up once, when the adapter is built, and reused on every call.
   */
  private val externalLinkAdapter: JsonAdapter<MarketingExternalLinkDto?> =
      moshi.adapter(MarketingExternalLinkDto::class.java, emptySet(), "externalLink")

  private val internalLinkAdapter: JsonAdapter<MarketingInternalLinkDto?> =
      moshi.adapter(MarketingInternalLinkDto::class.java, emptySet(), "internalLink")

  private val mobileAppNativeViewAdapter: JsonAdapter<MarketingMobileAppNativeViewDto?> =
      moshi.adapter(MarketingMobileAppNativeViewDto::class.java, emptySet(), "mobileAppNativeView")

  override fun fromJson(reader: JsonReader): MarketingLinkTypesDto {
    var externalLink: MarketingExternalLinkDto? = null
    var internalLink: MarketingInternalLinkDto? = null
    var mobileAppNativeView: MarketingMobileAppNativeViewDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null or an absent key both leave the matching variable null; unknown keys are
      // skipped with their values.
      when (reader.selectName(options)) {
        0 -> externalLink = externalLinkAdapter.fromJson(reader)
        1 -> internalLink = internalLinkAdapter.fromJson(reader)
        2 -> mobileAppNativeView = mobileAppNativeViewAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} yields a DTO with all three links null, and {"internalLink":{...}} sets only
    // internalLink.
    return MarketingLinkTypesDto(
        externalLink = externalLink,
        internalLink = internalLink,
        mobileAppNativeView = mobileAppNativeView
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketingLinkTypesDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("externalLink")
    externalLinkAdapter.toJson(writer, value_.externalLink)
    writer.name("internalLink")
    internalLinkAdapter.toJson(writer, value_.internalLink)
    writer.name("mobileAppNativeView")
    mobileAppNativeViewAdapter.toJson(writer, value_.mobileAppNativeView)
    writer.endObject()
  }

  /**
   * 43 is 21 for the prefix, 21 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MarketingLinkTypesDto").append(')')
    }
}
