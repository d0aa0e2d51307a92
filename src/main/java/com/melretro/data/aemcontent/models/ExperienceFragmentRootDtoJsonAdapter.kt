/*
 * Parses and writes ExperienceFragmentRootDto as a JSON object with two required keys. The
 * ":items" value goes through a Map adapter whose values use the NotificationBannerDto adapter
 * from the same Moshi instance. The ":itemsOrder" value goes through a List<String> adapter.
 * Unknown keys are skipped, so extra keys beside these two do not break parsing.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ExperienceFragmentRootDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExperienceFragmentRootDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of(":items", ":itemsOrder")

  private val mapOfStringNotificationBannerDtoAdapter:
      JsonAdapter<Map<String, NotificationBannerDto>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      NotificationBannerDto::class.java), emptySet(), "items")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "itemsOrder")

  /**
   * Both locals start null. A key seen twice keeps its last value, and a key never seen stays null
   * and fails below.
   */
  override fun fromJson(reader: JsonReader): ExperienceFragmentRootDto {
    var items: Map<String, NotificationBannerDto>? = null
    var itemsOrder: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty object {} yields an empty map and passes; only a JSON null reaches
        // unexpectedNull.
        0 -> items = mapOfStringNotificationBannerDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", ":items", reader)
        1 -> itemsOrder = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("itemsOrder", ":itemsOrder", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExperienceFragmentRootDto(
        items = items ?: throw Util.missingProperty("items", ":items", reader),
        itemsOrder = itemsOrder ?: throw Util.missingProperty("itemsOrder", ":itemsOrder", reader)
    )
  }

  /**
   * A null value is rejected with NullPointerException; an adapter wrapped with nullSafe() writes
   * JSON null before reaching this method.
   */
  override fun toJson(writer: JsonWriter, value_: ExperienceFragmentRootDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(":items")
    mapOfStringNotificationBannerDtoAdapter.toJson(writer, value_.items)
    writer.name(":itemsOrder")
    listOfStringAdapter.toJson(writer, value_.itemsOrder)
    writer.endObject()
  }

  /**
   * 47 is the exact result length: 21 characters of prefix, 25 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ExperienceFragmentRootDto").append(')')
  }
}
