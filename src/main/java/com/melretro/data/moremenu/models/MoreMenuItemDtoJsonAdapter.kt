/*
 * Converts a more-menu item between JSON and MoreMenuItemDto using Moshi's streaming JsonReader
 * and JsonWriter. The constructor asks moshi for one delegate adapter per value type, and fromJson
 * and toJson route each field through these delegates. The nullable String delegate serves both id
 * and pageType. Only title is required when reading. Nested children are read through a List
 * adapter for MoreMenuItemDto from the same moshi instance, so menu trees of any depth can be
 * parsed.
 */
package com.melretro.data.moremenu.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.melretro.data.aemcontent.models.Link

public class MoreMenuItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MoreMenuItemDto>() {
  /**
   * The position of each name in this list is the index that selectName returns, so the when
   * branches in fromJson depend on this order; the JSON keys pageType and mobileAppVisibility map
   * to the properties type and visibility.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title",
      "pageType", "link", "iconPath", "mobileAppVisibility", "children")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val linkAdapter: JsonAdapter<Link?> = moshi.adapter(Link::class.java, emptySet(),
      "link")

  private val iconPathAdapter: JsonAdapter<IconPathDto?> =
      moshi.adapter(IconPathDto::class.java, emptySet(), "iconPath")

  private val visibilityAdapter: JsonAdapter<MoreMenuItemVisibilityDto?> =
      moshi.adapter(MoreMenuItemVisibilityDto::class.java, emptySet(), "visibility")

  private val childrenAdapter: JsonAdapter<List<MoreMenuItemDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MoreMenuItemDto::class.java),
      emptySet(), "children")

  /**
   * Capacity 37 is the exact length: 21 characters for GeneratedJsonAdapter(, 15 for
   * MoreMenuItemDto and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MoreMenuItemDto").append(')') }

  public override fun fromJson(reader: JsonReader): MoreMenuItemDto {
    var id: String? = null
    var title: String? = null
    var pageType: String? = null
    var link: Link? = null
    var iconPath: IconPathDto? = null
    var visibility: MoreMenuItemVisibilityDto? = null
    var children: List<MoreMenuItemDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> pageType = idAdapter.fromJson(reader)
        3 -> link = linkAdapter.fromJson(reader)
        4 -> iconPath = iconPathAdapter.fromJson(reader)
        5 -> visibility = visibilityAdapter.fromJson(reader)
        6 -> children = childrenAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // title is checked after endObject, so the whole object has been consumed first; a title that
    // never appeared fails here through missingProperty, while an explicit null already failed
    // inside the loop.
    return MoreMenuItemDto(
        id = id,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = pageType,
        link = link,
        iconPath = iconPath,
        visibility = visibility,
        children = children
    )
  }

  /**
   * Every key is written even when its value is null, and whether those null entries reach the
   * output depends on the writer's serializeNulls setting; a null value_ is rejected, so nullable
   * use needs nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: MoreMenuItemDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("pageType")
    idAdapter.toJson(writer, value_.type)
    writer.name("link")
    linkAdapter.toJson(writer, value_.link)
    writer.name("iconPath")
    iconPathAdapter.toJson(writer, value_.iconPath)
    writer.name("mobileAppVisibility")
    visibilityAdapter.toJson(writer, value_.visibility)
    writer.name("children")
    childrenAdapter.toJson(writer, value_.children)
    writer.endObject()
  }
}
