/*
 * Converts Price to and from JSON with Moshi by matching fifteen keys by hand. fromJson starts
 * every field as a null local, fills them as keys arrive in any order and skips unknown keys.
 * After the object closes it builds Price, throwing for any of the five required fields still
 * null. Required fields also throw when read as an explicit JSON null. toJson writes all fifteen
 * keys in options order through the adapter matching each Kotlin type, and rejects a null Price.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceJsonAdapter(moshi: Moshi) : JsonAdapter<Price>() {

    /**
     * A key's position in this list is the number selectName returns, so the when in fromJson
     * depends on it. For example, currencyCode is index 9 and perUnit is index 11. Adding or
     * reordering a key means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
            "amount", "amountRelevant", "amountRelevantDisplay", "bottleDeposit",
            "bottleDepositDisplay", "bottleDepositType", "feeText", "comparison",
            "comparisonDisplay", "currencyCode", "currencySymbol", "perUnit",
            "perUnitDisplay", "wasPriceDisplay", "additionalInfo"
    )

    /**
     * Shared by amount and amountRelevant even though it is requested under the amount name.
     * Int::class.java is the primitive int class, used for the two non-null integers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

    /**
     * Serves the three required strings: amountRelevantDisplay, currencyCode and currencySymbol.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "amountRelevantDisplay")

    /**
     * The boxed Integer class, unlike the primitive one above, gives an adapter that returns null
     * for JSON null, which bottleDeposit and comparison need.
     */
    private val nullableIntAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "bottleDeposit")

    /**
     * Serves all seven nullable strings, from bottleDepositDisplay to additionalInfo, although its
     * type matches stringAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "bottleDepositDisplay")

    private val nullableDoubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "perUnit")

    override fun fromJson(reader: JsonReader): Price {
        // Every local starts null. For the five required fields, null after the loop can only mean
        // the key never appeared, because an explicit null already throws inside the loop.
        var amount: Int? = null
        var amountRelevant: Int? = null
        var amountRelevantDisplay: String? = null
        var bottleDeposit: Int? = null
        var bottleDepositDisplay: String? = null
        var bottleDepositType: String? = null
        var feeText: String? = null
        var comparison: Int? = null
        var comparisonDisplay: String? = null
        var currencyCode: String? = null
        var currencySymbol: String? = null
        var perUnit: Double? = null
        var perUnitDisplay: String? = null
        var wasPriceDisplay: String? = null
        var additionalInfo: String? = null

        reader.beginObject()

        // If a key repeats, the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required values throw unexpectedNull, naming the property, as soon as a null
                // comes back, without reading the rest of the object.
                0 -> amount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> amountRelevant = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amountRelevant", "amountRelevant", reader)
                2 -> amountRelevantDisplay = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amountRelevantDisplay", "amountRelevantDisplay", reader)
                // Optional branches store whatever comes back, so a JSON null and a missing key
                // both leave the field null.
                3 -> bottleDeposit = nullableIntAdapter.fromJson(reader)
                4 -> bottleDepositDisplay = nullableStringAdapter.fromJson(reader)
                5 -> bottleDepositType = nullableStringAdapter.fromJson(reader)
                6 -> feeText = nullableStringAdapter.fromJson(reader)
                7 -> comparison = nullableIntAdapter.fromJson(reader)
                8 -> comparisonDisplay = nullableStringAdapter.fromJson(reader)
                9 -> currencyCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currencyCode", "currencyCode", reader)
                10 -> currencySymbol = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currencySymbol", "currencySymbol", reader)
                11 -> perUnit = nullableDoubleAdapter.fromJson(reader)
                12 -> perUnitDisplay = nullableStringAdapter.fromJson(reader)
                13 -> wasPriceDisplay = nullableStringAdapter.fromJson(reader)
                14 -> additionalInfo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The object is closed first, so a missing required key is reported only after every key
        // has been read.
        reader.endObject()

        // Example: a payload with amount, amountRelevant, amountRelevantDisplay and currencyCode
        // but no currencySymbol passes the loop. It then fails here with missingProperty for
        // currencySymbol.
        return Price(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                amountRelevant = amountRelevant ?: throw Util.missingProperty("amountRelevant", "amountRelevant", reader),
                amountRelevantDisplay = amountRelevantDisplay ?: throw Util.missingProperty("amountRelevantDisplay", "amountRelevantDisplay", reader),
                bottleDeposit = bottleDeposit,
                bottleDepositDisplay = bottleDepositDisplay,
                bottleDepositType = bottleDepositType,
                feeText = feeText,
                comparison = comparison,
                comparisonDisplay = comparisonDisplay,
                currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currencyCode", reader),
                currencySymbol = currencySymbol ?: throw Util.missingProperty("currencySymbol", "currencySymbol", reader),
                perUnit = perUnit,
                perUnitDisplay = perUnitDisplay,
                wasPriceDisplay = wasPriceDisplay,
                additionalInfo = additionalInfo
        )
    }

    /**
     * Keys come out in options order whatever the values hold. Optional fields holding null are
     * still passed to their adapters rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value: Price?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("amountRelevant")
        intAdapter.toJson(writer, value.amountRelevant)
        writer.name("amountRelevantDisplay")
        stringAdapter.toJson(writer, value.amountRelevantDisplay)
        writer.name("bottleDeposit")
        nullableIntAdapter.toJson(writer, value.bottleDeposit)
        writer.name("bottleDepositDisplay")
        nullableStringAdapter.toJson(writer, value.bottleDepositDisplay)
        writer.name("bottleDepositType")
        nullableStringAdapter.toJson(writer, value.bottleDepositType)
        writer.name("feeText")
        nullableStringAdapter.toJson(writer, value.feeText)
        writer.name("comparison")
        nullableIntAdapter.toJson(writer, value.comparison)
        writer.name("comparisonDisplay")
        nullableStringAdapter.toJson(writer, value.comparisonDisplay)
        writer.name("currencyCode")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("currencySymbol")
        stringAdapter.toJson(writer, value.currencySymbol)
        writer.name("perUnit")
        nullableDoubleAdapter.toJson(writer, value.perUnit)
        writer.name("perUnitDisplay")
        nullableStringAdapter.toJson(writer, value.perUnitDisplay)
        writer.name("wasPriceDisplay")
        nullableStringAdapter.toJson(writer, value.wasPriceDisplay)
        writer.name("additionalInfo")
        nullableStringAdapter.toJson(writer, value.additionalInfo)
        writer.endObject()
    }

    /**
     * 27 is the exact length of GeneratedJsonAdapter(Price): 21 + 5 + 1.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Price").append(')')
    }
}
