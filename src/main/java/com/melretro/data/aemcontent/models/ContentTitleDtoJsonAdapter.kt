/*
 * Reads and writes ContentTitleDto as a JSON object keyed by the five names in options. fromJson
 * collects each value into a nullable local and skips unknown keys. It builds the DTO only after
 * the object closes, so a missing required key is reported once the whole object has been
 * consumed. The ":isValid" and ":type" keys reject both null and absence; the other three stay
 * null when absent.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ContentTitleDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentTitleDto>() {
  /**
   * The when branches in fromJson rely on indices 0 through 4 matching these keys in this order,
   * so reordering the list misroutes values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":mboxName",
      ":outputChannels", ":type", "text")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isValid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mboxName")

  /**
   * The value keeps whatever JSON shape arrives, such as a map, list, string, number or boolean,
   * with no typed mapping; numbers arrive as Double.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "outputChannels")

  /**
   * This is the same String lookup as nullableStringAdapter; the only difference is that callers
   * throw on a null result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): ContentTitleDto {
    var isValid: Boolean? = null
    var mboxName: String? = null
    var outputChannels: Any? = null
    var type: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so if ":type" appears twice, the last one
      // wins.
      when (reader.selectName(options)) {
        0 -> isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid",
            ":isValid", reader)
        1 -> mboxName = nullableStringAdapter.fromJson(reader)
        2 -> outputChannels = nullableAnyAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", ":type",
            reader)
        4 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in argument order, so if both ":isValid" and ":type" are absent,
    // the error names isValid.
    return ContentTitleDto(
        isValid = isValid ?: throw Util.missingProperty("isValid", ":isValid", reader),
        mboxName = mboxName,
        outputChannels = outputChannels,
        type = type ?: throw Util.missingProperty("type", ":type", reader),
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentTitleDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name(":isValid")
    booleanAdapter.toJson(writer, value_.isValid)
    // Nullable fields always have their name written, but whether a null value appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name(":mboxName")
    nullableStringAdapter.toJson(writer, value_.mboxName)
    writer.name(":outputChannels")
    nullableAnyAdapter.toJson(writer, value_.outputChannels)
    writer.name(":type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ContentTitleDto").append(')')
  }
}
