/*
 * Reads and writes a PackagingUnit as a flat JSON object with three string keys, all handled by
 * one shared String adapter. No key is required: fromJson starts each field as null, fills it when
 * its key appears and skips everything else. It then builds the object without any
 * missing-property check.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PackagingUnitJsonAdapter(moshi: Moshi) : JsonAdapter<PackagingUnit>() {

    /**
     * The index order here must match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "defaultAmount",
        "amountInterval",
        "amountMin"
    )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "defaultAmount")

    override fun fromJson(reader: JsonReader): PackagingUnit {
        var defaultAmount: String? = null
        var amountInterval: String? = null
        var amountMin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The result is stored without a null check. A repeated key overwrites the earlier
                // value, so the last occurrence wins.
                0 -> defaultAmount = stringAdapter.fromJson(reader)

                1 -> amountInterval = stringAdapter.fromJson(reader)

                2 -> amountMin = stringAdapter.fromJson(reader)

                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so it has to be skipped
                    // before its value.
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

    override fun toJson(writer: JsonWriter, value: PackagingUnit?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultAmount")
        stringAdapter.toJson(writer, value.defaultAmount)
        writer.name("amountInterval")
        stringAdapter.toJson(writer, value.amountInterval)
        writer.name("amountMin")
        stringAdapter.toJson(writer, value.amountMin)
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 + 13 for "PackagingUnit" + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PackagingUnit").append(')')
    }
}
