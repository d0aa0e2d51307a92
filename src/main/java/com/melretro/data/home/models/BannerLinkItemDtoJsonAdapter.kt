/*
 * Reads and writes BannerLinkItemDto with Moshi, using one adapter per field; the link field goes
 * through whatever adapter the Moshi instance supplies for Link. fromJson collects fields in any
 * order and skips unknown keys. It checks required fields only after endObject, so a payload
 * missing buttonType still consumes the whole object before throwing. toJson always emits all four
 * keys in declaration order.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class BannerLinkItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BannerLinkItemDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type",
      "buttonType", "link")

  /**
   * javaObjectType asks for the boxed Boolean adapter, so a JSON null for ":isValid" reads as null
   * instead of failing.
   */
  private val isValidAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isValid")

  private val typeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val buttonTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "buttonType")

  private val linkAdapter: JsonAdapter<Link> = moshi.adapter(Link::class.java, emptySet(), "link")

  override fun fromJson(reader: JsonReader): BannerLinkItemDto {
    var isValid: Boolean? = null
    var type: String? = null
    var buttonType: String? = null
    var link: Link? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isValid = isValidAdapter.fromJson(reader)
        1 -> type = typeAdapter.fromJson(reader)
        2 -> buttonType = buttonTypeAdapter.fromJson(reader) ?: throw unexpectedNull("buttonType",
            "buttonType", reader)
        // For example, {"buttonType": "x"} with no link ends the loop with link still null and
        // throws missingProperty, while {"link": null} throws unexpectedNull right here.
        3 -> link = linkAdapter.fromJson(reader) ?: throw unexpectedNull("link", "link", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // isValid and type pass through unchecked, so absent keys leave those fields null.
    return BannerLinkItemDto(
        isValid = isValid,
        type = type,
        buttonType = buttonType ?: throw missingProperty("buttonType", "buttonType", reader),
        link = link ?: throw missingProperty("link", "link", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BannerLinkItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(":isValid")
    isValidAdapter.toJson(writer, value_.isValid)
    writer.name(":type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("buttonType")
    buttonTypeAdapter.toJson(writer, value_.buttonType)
    writer.name("link")
    linkAdapter.toJson(writer, value_.link)
    writer.endObject()
  }

  /**
   * The capacity 39 equals the length of the built text: 21 + 17 + 1.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BannerLinkItemDto").append(')') }
}
