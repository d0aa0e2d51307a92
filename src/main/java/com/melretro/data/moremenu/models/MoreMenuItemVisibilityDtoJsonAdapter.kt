/*
 * Reads and writes MoreMenuItemVisibilityDto as a two-key JSON object, sharing a single Boolean
 * delegate for both flags. Both keys are required, and unknown keys are skipped.
 */
package com.melretro.data.moremenu.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MoreMenuItemVisibilityDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<MoreMenuItemVisibilityDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("loggedIn", "guest")

  /**
   * Boolean::class.java is the primitive boolean type, so this one delegate serves loggedIn and
   * guest alike.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "loggedIn")

  /**
   * 47 = 21 for GeneratedJsonAdapter( + 25 for MoreMenuItemVisibilityDto + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MoreMenuItemVisibilityDto").append(')') }

  public override fun fromJson(reader: JsonReader): MoreMenuItemVisibilityDto {
    var loggedIn: Boolean? = null
    var guest: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is loggedIn and 1 is guest, matching options; a null value for either flag fails
      // immediately.
      when (reader.selectName(options)) {
        0 -> loggedIn = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("loggedIn", "loggedIn", reader)
        1 -> guest = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("guest", "guest", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Flags that never appeared fail here after endObject; for example, {"guest":true} throws
    // missingProperty for loggedIn.
    return MoreMenuItemVisibilityDto(
        loggedIn = loggedIn ?: throw Util.missingProperty("loggedIn", "loggedIn", reader),
        guest = guest ?: throw Util.missingProperty("guest", "guest", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MoreMenuItemVisibilityDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loggedIn")
    booleanAdapter.toJson(writer, value_.loggedIn)
    writer.name("guest")
    booleanAdapter.toJson(writer, value_.guest)
    writer.endObject()
  }
}
