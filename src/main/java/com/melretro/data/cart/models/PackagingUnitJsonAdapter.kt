/*
 * Reads and writes PackagingUnit JSON objects through one String adapter shared by all three
 * fields. fromJson never rejects a missing or null field. Each local starts null and is
 * overwritten only when its key is seen, so {"amountMin":"1"} yields a unit whose defaultAmount
 * and amountInterval are null. toJson refuses a null PackagingUnit itself.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PackagingUnitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackagingUnit>() {
  /**
   * Positions 0 to 2 must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("defaultAmount",
      "amountInterval", "amountMin")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "defaultAmount")

  override fun toString(): String = "GeneratedJsonAdapter(PackagingUnit)"

  public override fun fromJson(reader: JsonReader): PackagingUnit {
    var defaultAmount: String? = null
    var amountInterval: String? = null
    var amountMin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys come back as -1, and both their name and value are skipped, so extra fields
      // do not stop parsing.
      when (reader.selectName(options)) {
        0 -> defaultAmount = nullableStringAdapter.fromJson(reader)
        1 -> amountInterval = nullableStringAdapter.fromJson(reader)
        2 -> amountMin = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PackagingUnit(
        defaultAmount = defaultAmount,
        amountInterval = amountInterval,
        amountMin = amountMin
    )
  }

  /**
   * Names all three keys in fixed order, whatever their values.
   */
  public override fun toJson(writer: JsonWriter, value: PackagingUnit?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultAmount")
    nullableStringAdapter.toJson(writer, value.defaultAmount)
    writer.name("amountInterval")
    nullableStringAdapter.toJson(writer, value.amountInterval)
    writer.name("amountMin")
    nullableStringAdapter.toJson(writer, value.amountMin)
    writer.endObject()
  }
}
