/*
 * Reads and writes SalesUnit JSON objects that carry a single amount number. fromJson leaves
 * amount null when the key is absent, keeps any null the Float adapter returns, and skips every
 * other key. toJson rejects a null SalesUnit and otherwise emits exactly one amount entry.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SalesUnitJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SalesUnit>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount")

  /**
   * Requests the boxed Float type, so the adapter handles java.lang.Float rather than the
   * primitive float.
   */
  private val nullableFloatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "amount")

  override fun toString(): String = "GeneratedJsonAdapter(SalesUnit)"

  public override fun fromJson(reader: JsonReader): SalesUnit {
    var amount: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SalesUnit(
        amount = amount
    )
  }

  public override fun toJson(writer: JsonWriter, value: SalesUnit?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableFloatAdapter.toJson(writer, value.amount)
    writer.endObject()
  }
}
