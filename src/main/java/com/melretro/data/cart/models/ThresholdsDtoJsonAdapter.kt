/*
 * Converts ThresholdsDto to and from JSON. Three delegate adapters, one each for strings, floats
 * and booleans, are shared across the eight fields. fromJson maps each key through options to a
 * nullable local, fails at once on an explicit null, and skips unknown keys. After endObject it
 * builds the DTO, failing on the first absent key in constructor order. toJson writes all eight
 * keys in options order.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class ThresholdsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThresholdsDto>() {
  /**
   * Position in this list is the selectName result, so 0 is key and 7 is isReached; reordering it
   * means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "currentAmount",
      "currentAmountFormatted", "deficitAmountTillTarget", "deficitAmountTillTargetFormatted",
      "targetAmount", "targetAmountFormatted", "isReached")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "key")

  /**
   * Float::class.java is the primitive float class here, unlike SalesUnitJsonAdapter, which
   * requests the boxed type.
   */
  private val nullableFloatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "currentAmount")

  private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isReached")

  override fun toString(): String = "GeneratedJsonAdapter(ThresholdsDto)"

  public override fun fromJson(reader: JsonReader): ThresholdsDto {
    // Locals start null so that the final constructor call can tell which keys never appeared.
    var key: String? = null
    var currentAmount: Float? = null
    var currentAmountFormatted: String? = null
    var deficitAmountTillTarget: Float? = null
    var deficitAmountTillTargetFormatted: String? = null
    var targetAmount: Float? = null
    var targetAmountFormatted: String? = null
    var isReached: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"key":"k","extra":1} matches key at index 0 and sends extra to -1. It then fails
      // at construction because currentAmount is missing.
      when (reader.selectName(options)) {
        // Each branch rejects a null result for its field through Util.unexpectedNull, before any
        // later keys are read.
        0 -> key = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        1 -> currentAmount = nullableFloatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentAmount", "currentAmount", reader)
        2 -> currentAmountFormatted = nullableStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentAmountFormatted", "currentAmountFormatted", reader)
        3 -> deficitAmountTillTarget = nullableFloatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deficitAmountTillTarget", "deficitAmountTillTarget", reader)
        4 -> deficitAmountTillTargetFormatted = nullableStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deficitAmountTillTargetFormatted",
            "deficitAmountTillTargetFormatted", reader)
        5 -> targetAmount = nullableFloatAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("targetAmount", "targetAmount", reader)
        6 -> targetAmountFormatted = nullableStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("targetAmountFormatted", "targetAmountFormatted", reader)
        7 -> isReached = nullableBooleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isReached", "isReached", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value after the name keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so reading continues at whatever follows this object.
    reader.endObject()
    // Arguments are evaluated top to bottom, so when several keys are absent the error names the
    // earliest one in this list, for example key before isReached.
    return ThresholdsDto(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        currentAmount = currentAmount ?: throw Util.missingProperty("currentAmount",
            "currentAmount", reader),
        currentAmountFormatted = currentAmountFormatted ?:
            throw Util.missingProperty("currentAmountFormatted", "currentAmountFormatted", reader),
        deficitAmountTillTarget = deficitAmountTillTarget ?:
            throw Util.missingProperty("deficitAmountTillTarget", "deficitAmountTillTarget", reader),
        deficitAmountTillTargetFormatted = deficitAmountTillTargetFormatted ?:
            throw Util.missingProperty("deficitAmountTillTargetFormatted",
            "deficitAmountTillTargetFormatted", reader),
        targetAmount = targetAmount ?: throw Util.missingProperty("targetAmount", "targetAmount",
            reader),
        targetAmountFormatted = targetAmountFormatted ?:
            throw Util.missingProperty("targetAmountFormatted", "targetAmountFormatted", reader),
        isReached = isReached ?: throw Util.missingProperty("isReached", "isReached", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ThresholdsDto?) {
    // Rejects a null ThresholdsDto; a caller that must write nulls needs the nullSafe wrapper
    // named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the keys in options order, so reading this output back with fromJson hits each branch
    // once.
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value.key)
    writer.name("currentAmount")
    nullableFloatAdapter.toJson(writer, value.currentAmount)
    writer.name("currentAmountFormatted")
    nullableStringAdapter.toJson(writer, value.currentAmountFormatted)
    writer.name("deficitAmountTillTarget")
    nullableFloatAdapter.toJson(writer, value.deficitAmountTillTarget)
    writer.name("deficitAmountTillTargetFormatted")
    nullableStringAdapter.toJson(writer, value.deficitAmountTillTargetFormatted)
    writer.name("targetAmount")
    nullableFloatAdapter.toJson(writer, value.targetAmount)
    writer.name("targetAmountFormatted")
    nullableStringAdapter.toJson(writer, value.targetAmountFormatted)
    writer.name("isReached")
    nullableBooleanAdapter.toJson(writer, value.isReached)
    writer.endObject()
  }
}
