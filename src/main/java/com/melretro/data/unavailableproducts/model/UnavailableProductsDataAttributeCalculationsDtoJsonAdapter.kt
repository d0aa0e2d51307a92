/*
 * Reads and writes UnavailableProductsDataAttributeCalculationsDto as a JSON object with the
 * optional keys "formattedUnitPrice" and "unitPrice". Unlike the adapters for required properties,
 * fromJson has no null or missing-key checks: each local variable starts as null and keeps that
 * value unless its key is read. Unknown keys are skipped, and toJson writes both keys in a fixed
 * order.
 */
package com.melretro.data.unavailableproducts.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnavailableProductsDataAttributeCalculationsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnavailableProductsDataAttributeCalculationsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "formattedUnitPrice",
            "unitPrice",
            )

    private val formattedUnitPriceAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "formattedUnitPrice",
            )

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which can carry null, rather than
     * the primitive int adapter.
     */
    private val unitPriceAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "unitPrice",
            )

    override fun fromJson(reader: JsonReader): UnavailableProductsDataAttributeCalculationsDto {
        var formattedUnitPrice: String? = null
        var unitPrice: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The value is assigned without a null check, so a JSON null and a missing key
                // both leave formattedUnitPrice null.
                0 -> formattedUnitPrice = formattedUnitPriceAdapter.fromJson(reader)
                // If "unitPrice" appears twice, the last value is kept.
                1 -> unitPrice = unitPriceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnavailableProductsDataAttributeCalculationsDto(
                formattedUnitPrice = formattedUnitPrice,
                unitPrice = unitPrice,
                )
    }

    override fun toJson(writer: JsonWriter, value: UnavailableProductsDataAttributeCalculationsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to their adapters; whether a null key shows up in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("formattedUnitPrice")
        formattedUnitPriceAdapter.toJson(writer, value.formattedUnitPrice)
        writer.name("unitPrice")
        unitPriceAdapter.toJson(writer, value.unitPrice)
        writer.endObject()
    }

    /**
     * 69 is the exact length: 21 for "GeneratedJsonAdapter(", 47 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(69) {
            append("GeneratedJsonAdapter(").append("UnavailableProductsDataAttributeCalculationsDto")
                    .append(')')
        }
}
