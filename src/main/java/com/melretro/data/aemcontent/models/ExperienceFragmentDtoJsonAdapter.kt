/*
 * Converts ExperienceFragmentDto to and from JSON, with all four keys required. fromJson loops
 * over the object's keys, routes each recognised one to its typed adapter, skips the rest and
 * constructs the DTO only after endObject. The ":items" map nests the ExperienceFragmentRootDto
 * adapter, so a parse error inside a child surfaces from this call. toJson writes the keys in a
 * fixed order, whatever order they were read in.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ExperienceFragmentDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExperienceFragmentDto>() {
  /**
   * Indices 0 to 3 here are the branch numbers in fromJson, so inserting a key in the middle
   * shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type", ":items",
      ":itemsOrder")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isValid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Built from a parameterized Map<String, ExperienceFragmentRootDto> type, so each map value is
   * parsed by the child DTO adapter.
   */
  private val mapOfStringExperienceFragmentRootDtoAdapter:
      JsonAdapter<Map<String, ExperienceFragmentRootDto>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ExperienceFragmentRootDto::class.java), emptySet(), "items")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "itemsOrder")

  override fun fromJson(reader: JsonReader): ExperienceFragmentDto {
    var isValid: Boolean? = null
    var type: String? = null
    var items: Map<String, ExperienceFragmentRootDto>? = null
    var itemsOrder: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid",
            ":isValid", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", ":type",
            reader)
        2 -> items = mapOfStringExperienceFragmentRootDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", ":items", reader)
        // Nothing ties itemsOrder to the keys of items; each is read on its own, so a name in one
        // need not appear in the other.
        3 -> itemsOrder = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("itemsOrder", ":itemsOrder", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input such as {":type":"x"}, the first check to fail is isValid, because the arguments
    // are evaluated top to bottom.
    return ExperienceFragmentDto(
        isValid = isValid ?: throw Util.missingProperty("isValid", ":isValid", reader),
        type = type ?: throw Util.missingProperty("type", ":type", reader),
        items = items ?: throw Util.missingProperty("items", ":items", reader),
        itemsOrder = itemsOrder ?: throw Util.missingProperty("itemsOrder", ":itemsOrder", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExperienceFragmentDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(":isValid")
    booleanAdapter.toJson(writer, value_.isValid)
    writer.name(":type")
    stringAdapter.toJson(writer, value_.type)
    writer.name(":items")
    mapOfStringExperienceFragmentRootDtoAdapter.toJson(writer, value_.items)
    writer.name(":itemsOrder")
    listOfStringAdapter.toJson(writer, value_.itemsOrder)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ExperienceFragmentDto").append(')')
  }
}
