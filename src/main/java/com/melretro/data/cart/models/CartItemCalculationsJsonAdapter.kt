/*
 * Maps the price-calculation object between JSON and CartItemCalculations, where all six fields
 * are optional. Two delegates cover every field: a nullable Int delegate for unitPrice and
 * bottleDeposit, and a nullable String delegate for the four formatted strings. An absent or null
 * key raises no error here; the field simply stays null.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartItemCalculationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemCalculations>() {
    /**
     * Index order must match the when branches in fromJson. The JSON key
     * formattedSumBottleDepositPriceAggregation at index 3 lands in formattedBottleDeposit, and
     * sumBottleDepositPriceAggregation at index 4 lands in bottleDeposit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "unitPrice",
            "formattedPerUnit",
            "formattedSumPrice",
            "formattedSumBottleDepositPriceAggregation",
            "sumBottleDepositPriceAggregation",
            "formattedUnitPrice",
        )

    private val unitPriceAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "unitPrice",
        )

    /**
     * Shared by all four formatted string fields, even though only formattedPerUnit is named when
     * it is created.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "formattedPerUnit",
        )

    /**
     * Capacity 42: 21 characters of prefix, 20 of CartItemCalculations and 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("CartItemCalculations").append(')')
        }

    override fun fromJson(reader: JsonReader): CartItemCalculations {
        var unitPrice: Int? = null
        var formattedPerUnit: String? = null
        var formattedSumPrice: String? = null
        var formattedBottleDeposit: String? = null
        var bottleDeposit: Int? = null
        var formattedUnitPrice: String? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, and unknown keys are skipped together with
        // their values.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> unitPrice = this.unitPriceAdapter.fromJson(reader)
                1 -> formattedPerUnit = this.stringAdapter.fromJson(reader)
                2 -> formattedSumPrice = this.stringAdapter.fromJson(reader)
                3 -> formattedBottleDeposit = this.stringAdapter.fromJson(reader)
                4 -> bottleDeposit = this.unitPriceAdapter.fromJson(reader)
                5 -> formattedUnitPrice = this.stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CartItemCalculations(
            unitPrice = unitPrice,
            formattedPerUnit = formattedPerUnit,
            formattedSumPrice = formattedSumPrice,
            formattedBottleDeposit = formattedBottleDeposit,
            bottleDeposit = bottleDeposit,
            formattedUnitPrice = formattedUnitPrice,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CartItemCalculations?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the six keys in table order, mapping formattedBottleDeposit and bottleDeposit
        // back to their longer JSON names. Null values still go to the delegates, so whether they
        // appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("unitPrice")
        this.unitPriceAdapter.toJson(
            writer,
            value.unitPrice,
        )
        writer.name("formattedPerUnit")
        this.stringAdapter.toJson(
            writer,
            value.formattedPerUnit,
        )
        writer.name("formattedSumPrice")
        this.stringAdapter.toJson(
            writer,
            value.formattedSumPrice,
        )
        writer.name("formattedSumBottleDepositPriceAggregation")
        this.stringAdapter.toJson(
            writer,
            value.formattedBottleDeposit,
        )
        writer.name("sumBottleDepositPriceAggregation")
        this.unitPriceAdapter.toJson(
            writer,
            value.bottleDeposit,
        )
        writer.name("formattedUnitPrice")
        this.stringAdapter.toJson(
            writer,
            value.formattedUnitPrice,
        )
        writer.endObject()
    }
}
