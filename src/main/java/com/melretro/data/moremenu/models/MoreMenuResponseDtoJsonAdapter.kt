/*
 * Unwraps the top-level more-menu response, whose only required key is data, into
 * MoreMenuResponseDto. The nested object is handed to moshi's MoreMenuDataDto adapter, and any
 * other keys are skipped.
 */
package com.melretro.data.moremenu.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MoreMenuResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MoreMenuResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val moreMenuDataDtoAdapter: JsonAdapter<MoreMenuDataDto> =
      moshi.adapter(MoreMenuDataDto::class.java, emptySet(), "moreMenuDataDto")

  /**
   * 41 = 21 for GeneratedJsonAdapter( + 19 characters of MoreMenuResponseDto + 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MoreMenuResponseDto").append(')') }

  public override fun fromJson(reader: JsonReader): MoreMenuResponseDto {
    var moreMenuDataDto: MoreMenuDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The property is named moreMenuDataDto but the JSON key is data, so both names are passed
        // to the error.
        0 -> moreMenuDataDto = moreMenuDataDtoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("moreMenuDataDto", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without data, such as {}, fails here only once the whole object has been read, and
    // toJson writes the value back under the same data key.
    return MoreMenuResponseDto(
        moreMenuDataDto = moreMenuDataDto ?: throw Util.missingProperty("moreMenuDataDto", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MoreMenuResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    moreMenuDataDtoAdapter.toJson(writer, value_.moreMenuDataDto)
    writer.endObject()
  }
}
