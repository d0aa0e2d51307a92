/*
 * Moshi JSON adapter for TargetContentTeaserDto. fromJson reads the object key by key into
 * null-initialised locals, which stay null for any absent key, then builds the DTO. toJson writes
 * the four keys back in the order title, description, imageUrl, link.
 */
package com.melretro.data.adobetarget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.melretro.data.aemcontent.models.LinkItemDto

public class TargetContentTeaserDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TargetContentTeaserDto>() {
  /**
   * Name order fixes the indexes used in fromJson: title is 0 and link is 3.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "description", "imageUrl", "link")

  /**
   * A single String? adapter is reused for title, description and imageUrl.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val linkItemDtoAdapter: JsonAdapter<LinkItemDto?> =
      moshi.adapter(LinkItemDto::class.java, emptySet(), "link")

  override fun toString(): String = "GeneratedJsonAdapter(TargetContentTeaserDto)"

  /**
   * No key is required. An empty object {} gives a DTO with every field null.
   */
  override fun fromJson(reader: JsonReader): TargetContentTeaserDto {
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var link: LinkItemDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A known key gives its index, and any other key gives -1.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> description = stringAdapter.fromJson(reader)
        2 -> imageUrl = stringAdapter.fromJson(reader)
        3 -> link = linkItemDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key. Under
          // failOnUnknown, skipName throws instead.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TargetContentTeaserDto(
        title = title,
        description = description,
        imageUrl = imageUrl,
        link = link,
    )
  }

  /**
   * Throws on a null DTO unless the adapter is wrapped with nullSafe(). Null fields are written or
   * dropped according to the writer's serializeNulls.
   */
  override fun toJson(writer: JsonWriter, value_: TargetContentTeaserDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("link")
    linkItemDtoAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
