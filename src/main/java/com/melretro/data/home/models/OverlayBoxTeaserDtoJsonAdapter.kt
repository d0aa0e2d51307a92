/*
 * Converts OverlayBoxTeaser JSON objects to OverlayBoxTeaserDto and back with Moshi. Five
 * sub-adapters cover ten keys: typeAdapter serves every required String, preTitleAdapter serves
 * every nullable String, and the list, image and Boolean values each get their own. fromJson fills
 * local slots by each key's index in options, skips unknown keys, and builds the DTO after
 * endObject. toJson writes all ten keys in options order.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class OverlayBoxTeaserDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OverlayBoxTeaserDto>() {
  /**
   * The branch numbers in fromJson are positions in this list; the lowercase "pretitle" key maps
   * to the preTitle property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type", "title", "pretitle",
      "description", "overlayPosition", "overlayBackgroundColor", "links", "image", ":mboxName")

  private val isValidAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isValid")

  private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Used for preTitle, description and mboxName. These three accept JSON null, because fromJson
   * applies no null check to what this adapter returns.
   */
  private val preTitleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "preTitle")

  /**
   * Built from a List<LinkItemDto> parameterized type, so each array element is read by the
   * LinkItemDto adapter from Moshi rather than as a raw map.
   */
  private val linksAdapter: JsonAdapter<List<LinkItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkItemDto::class.java),
      emptySet(), "links")

  private val imageAdapter: JsonAdapter<ImageDto> = moshi.adapter(ImageDto::class.java, emptySet(),
      "image")

  public override fun fromJson(reader: JsonReader): OverlayBoxTeaserDto {
    var isValid: Boolean? = null
    var type: String? = null
    var title: String? = null
    var preTitle: String? = null
    var description: String? = null
    var overlayPosition: String? = null
    var overlayBackgroundColor: String? = null
    var links: List<LinkItemDto>? = null
    var image: ImageDto? = null
    var mboxName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isValid = isValidAdapter.fromJson(reader) ?: throw unexpectedNull("isValid",
            ":isValid", reader)

        1 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", ":type", reader)

        // title reuses typeAdapter, as overlayPosition and overlayBackgroundColor also do; an
        // explicit null for any of them throws immediately.
        2 -> title = typeAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)

        3 -> preTitle = preTitleAdapter.fromJson(reader)

        4 -> description = preTitleAdapter.fromJson(reader)

        5 -> overlayPosition = typeAdapter.fromJson(reader) ?: throw unexpectedNull("overlayPosition",
            "overlayPosition", reader)

        6 -> overlayBackgroundColor = typeAdapter.fromJson(reader) ?: throw
            unexpectedNull("overlayBackgroundColor", "overlayBackgroundColor", reader)

        // links may be null or absent; an empty array yields an empty list, not null.
        7 -> links = linksAdapter.fromJson(reader)

        8 -> image = imageAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image", reader)

        9 -> mboxName = preTitleAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys fail here in argument order: isValid, type, title, overlayPosition,
    // overlayBackgroundColor, image. For example, a body lacking both title and image reports
    // title.
    return OverlayBoxTeaserDto(
        isValid = isValid ?: throw missingProperty("isValid", ":isValid", reader),
        type = type ?: throw missingProperty("type", ":type", reader),
        title = title ?: throw missingProperty("title", "title", reader),
        preTitle = preTitle,
        description = description,
        overlayPosition = overlayPosition ?: throw missingProperty("overlayPosition", "overlayPosition",
            reader),
        overlayBackgroundColor = overlayBackgroundColor ?: throw
            missingProperty("overlayBackgroundColor", "overlayBackgroundColor", reader),
        links = links,
        image = image ?: throw missingProperty("image", "image", reader),
        mboxName = mboxName,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OverlayBoxTeaserDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Optional values are passed to their adapters even when null, so the names for preTitle,
    // description, links and mboxName are written on every call.
    writer.beginObject()
    writer.name(":isValid")
    isValidAdapter.toJson(writer, value_.isValid)
    writer.name(":type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("title")
    typeAdapter.toJson(writer, value_.title)
    writer.name("pretitle")
    preTitleAdapter.toJson(writer, value_.preTitle)
    writer.name("description")
    preTitleAdapter.toJson(writer, value_.description)
    writer.name("overlayPosition")
    typeAdapter.toJson(writer, value_.overlayPosition)
    writer.name("overlayBackgroundColor")
    typeAdapter.toJson(writer, value_.overlayBackgroundColor)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name(":mboxName")
    preTitleAdapter.toJson(writer, value_.mboxName)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(OverlayBoxTeaserDto)"
}
