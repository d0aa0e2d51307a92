/*
 * Reads and writes a SalesUnits as a JSON object with the string keys "id" and
 * "productMeasurementUnitCode", both going through the one string adapter built in the
 * constructor. Unlike the other adapters here, fromJson never throws for a null or absent key:
 * such fields are left null, and unknown keys are skipped.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SalesUnitsJsonAdapter(moshi: Moshi) : JsonAdapter<SalesUnits>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "productMeasurementUnitCode")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    override fun fromJson(reader: JsonReader): SalesUnits {
        var id: String? = null
        var productMeasurementUnitCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so {"id":"a","id":"b"} yields id
                // "b".
                0 -> id = stringAdapter.fromJson(reader)
                1 -> productMeasurementUnitCode = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SalesUnits(
            id,
            productMeasurementUnitCode
        )
    }

    override fun toJson(writer: JsonWriter, value: SalesUnits?) {
        // The value itself may not be null; null fields inside it are passed on to the string
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("productMeasurementUnitCode")
        stringAdapter.toJson(writer, value.productMeasurementUnitCode)

        writer.endObject()
    }

    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(").append("SalesUnits").append(')')
        }
}
