/*
 * Reads and writes AmendableOrderDto through Moshi's streaming API and treats both string fields
 * as optional. In fromJson, a missing key or a JSON null leaves that field null, and neither case
 * throws. Unknown keys are skipped. toJson always names both keys, in the same order as options.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AmendableOrderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AmendableOrderDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderReference",
        "orderTimeslotStartMonthDayPairDisplay",
    )
    /**
     * One nullable String adapter serves both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "orderReference")

    override fun fromJson(reader: JsonReader): AmendableOrderDto {
        var orderReference: String? = null
        // This local is shorter than the property it fills, orderTimeslotStartMonthDayPairDisplay.
        var orderTimeslot: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 and 1 are positions in options; -1 is any other key, and both its name and its
            // value are skipped.
            when (reader.selectName(options)) {
                0 -> orderReference = nullableStringAdapter.fromJson(reader)
                1 -> orderTimeslot = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AmendableOrderDto(
            orderReference = orderReference,
            orderTimeslotStartMonthDayPairDisplay = orderTimeslot,
        )
    }

    override fun toJson(writer: JsonWriter, value: AmendableOrderDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderReference")
        nullableStringAdapter.toJson(writer, value.orderReference)
        writer.name("orderTimeslotStartMonthDayPairDisplay")
        nullableStringAdapter.toJson(writer, value.orderTimeslotStartMonthDayPairDisplay)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AmendableOrderDto)"
}
