/*
 * Reads and writes EligiblePaymentAmountDto as a JSON object whose keys amount, formattedAmount
 * and paymentMethodKey are all required. fromJson fills one local per key and throws at once on an
 * explicit null. After the closing brace it throws for any key it never saw, so an object that
 * lacks paymentMethodKey fails even when the other two keys parsed. Unknown keys are skipped.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EligiblePaymentAmountDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EligiblePaymentAmountDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "formattedAmount", "paymentMethodKey")
    /**
     * The primitive int type is requested because amount cannot be null, unlike the boxed Int that
     * ImageJsonAdapter uses for its image sizes.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "amount")
    /**
     * This adapter is shared by both string fields, and each read is checked for null where it is
     * used.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "formattedAmount")
    override fun fromJson(reader: JsonReader): EligiblePaymentAmountDto {
        var amount: Int? = null
        var formattedAmount: String? = null
        var paymentMethodKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The JSON number must fit in an Int, so a value such as 3000000000 is
                    // rejected when it is read.
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                1 -> {
                    formattedAmount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formattedAmount", "formattedAmount", reader)
                }
                2 -> {
                    paymentMethodKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodKey", "paymentMethodKey", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only here, after endObject, so the whole object has been
        // consumed before the error is thrown.
        return EligiblePaymentAmountDto(
				amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
				formattedAmount = formattedAmount ?: throw Util.missingProperty("formattedAmount", "formattedAmount", reader),
				paymentMethodKey = paymentMethodKey ?: throw Util.missingProperty("paymentMethodKey", "paymentMethodKey", reader)
				)
    }
    override fun toJson(writer: JsonWriter, value: EligiblePaymentAmountDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("formattedAmount")
        stringAdapter.toJson(writer, value.formattedAmount)
        writer.name("paymentMethodKey")
        stringAdapter.toJson(writer, value.paymentMethodKey)
        writer.endObject()
    }
    /**
     * 46 is 21 prefix characters, 24 for the type name and 1 for the bracket.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("EligiblePaymentAmountDto").append(')')
    }
}
