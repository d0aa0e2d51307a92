/*
 * Moshi JSON adapter for TargetContentHeroTeaserDto. fromJson walks the object key by key, matches
 * each key against a fixed list of names, and fills local variables that start as null before
 * building the DTO. toJson writes the five keys back in the same order. All fields are nullable,
 * so no key is required on read.
 */
package com.melretro.data.adobetarget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.melretro.data.aemcontent.models.LinkItemDto

public class TargetContentHeroTeaserDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TargetContentHeroTeaserDto>() {
  /**
   * The order of these names sets the indexes that selectName returns: title is 0 and
   * teaserVariant is 4. Reordering them means changing the when branches too.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "description", "imageUrl", "link", "teaserVariant")

  /**
   * One String? adapter serves all four string fields. The "title" argument only labels the
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val linkItemDtoAdapter: JsonAdapter<LinkItemDto?> =
      moshi.adapter(LinkItemDto::class.java, emptySet(), "link")

  override fun toString(): String = "GeneratedJsonAdapter(TargetContentHeroTeaserDto)"

  /**
   * Keys missing from the JSON leave their variable as null. Duplicate keys are not rejected, so
   * the last value read wins.
   */
  override fun fromJson(reader: JsonReader): TargetContentHeroTeaserDto {
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var link: LinkItemDto? = null
    var teaserVariant: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known key, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> description = stringAdapter.fromJson(reader)
        2 -> imageUrl = stringAdapter.fromJson(reader)
        3 -> link = linkItemDtoAdapter.fromJson(reader)
        4 -> teaserVariant = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, so the reader is left at the next key.
          // If the reader has failOnUnknown set, skipName throws instead.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TargetContentHeroTeaserDto(
        title = title,
        description = description,
        imageUrl = imageUrl,
        link = link,
        teaserVariant = teaserVariant,
    )
  }

  /**
   * A null DTO is rejected here; nullSafe() is the way to allow it. Every key is written, and
   * whether a null field appears depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TargetContentHeroTeaserDto?) {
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
    writer.name("teaserVariant")
    stringAdapter.toJson(writer, value_.teaserVariant)
    writer.endObject()
  }
}
