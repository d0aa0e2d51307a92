/*
 * Reads and writes CartResponseAttributesDto as a JSON object with Moshi, using delegate adapters
 * taken from the Moshi instance when the adapter is built. fromJson walks the object's keys in any
 * order and matches each one to an index in the options table. It keeps each decoded value in a
 * local and builds the DTO only after endObject, once every required local is filled. toJson goes
 * the other way, writing every key in declaration order through the same delegates. The options
 * table, the when branches and the constructor argument order must stay aligned whenever a field
 * is added, removed or renamed.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Delegates are resolved once, when the class is built, so a type with no adapter on this Moshi
 * instance fails at that point rather than on the first parse.
 */
class CartResponseAttributesDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartResponseAttributesDto>() {

    /**
     * Key names in the order selectName reports them, from index 0 (merchantReference) to index 20
     * (amendableOrder). These positions are the numbers matched in fromJson's when, so inserting a
     * key anywhere but the end shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "merchantReference",
        "priceMode",
        "currency",
        "store",
        "merchantSelections",
        "totalQuantityOfItems",
        "totalUniqueItems",
        "softThreshold",
        "softThresholdDelta",
        "formattedSoftThreshold",
        "formattedSoftThresholdDelta",
        "hardMinimumThreshold",
        "hardMinimumThresholdDelta",
        "formattedHardMinimumThreshold",
        "formattedHardMinimumThresholdDelta",
        "totals",
        "eligiblePaymentAmounts",
        "isInstacartAccountLinked",
        "thresholds",
        "amendmentOrderReference",
        "amendableOrder"
    )
    /**
     * Same String lookup as stringAdapter0, but typed as nullable so the optional String fields
     * can take its null result directly. These are merchantReference, the four formatted
     * thresholds and amendmentOrderReference.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "merchantReference"
    )
    /**
     * Used for priceMode, currency and store. The non-null Kotlin type alone does not stop a JSON
     * null, so fromJson checks each result itself.
     */
    private val stringAdapter0: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "priceMode"
    )
    /**
     * A null or absent merchantSelections key leaves merchantSelection null.
     */
    private val nullableMerchantSelectionsDtoAdapter: JsonAdapter<MerchantSelectionDto?> =
        moshi.adapter(
            MerchantSelectionDto::class.java,
            emptySet(),
            "merchantSelection"
        )
    /**
     * The primitive int adapter serves the two required counts. The Int-object adapter below
     * serves the four optional threshold numbers, which may be null or absent.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "totalQuantityOfItems"
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "softThreshold"
    )
    private val mutableTotalsDtoAdapter: JsonAdapter<CartTotalsDto> = moshi.adapter(
        CartTotalsDto::class.java,
        emptySet(),
        "cartTotals"
    )
    /**
     * The element type is passed as a parameterized List type so Moshi picks a collection adapter
     * for EligiblePaymentAmountDto.
     */
    private val mutableEligiblePaymentAmountsDtoListAdapter:
            JsonAdapter<List<EligiblePaymentAmountDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EligiblePaymentAmountDto::class.java
            ),
            emptySet(),
            "eligiblePaymentAmounts"
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isInstacartAccountLinked"
    )
    /**
     * A required list: an empty JSON array is accepted as an empty list, but null or absence fails
     * in fromJson.
     */
    private val mutableThresholdsDtoListAdapter: JsonAdapter<List<ThresholdsDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ThresholdsDto::class.java),
            emptySet(),
            "thresholds"
        )
    private val nullableAmendableOrdersDtoAdapter: JsonAdapter<AmendableOrderDto?> =
        moshi.adapter(
            AmendableOrderDto::class.java,
            emptySet(),
            "amendableOrder"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(CartResponseAttributesDto)"
    }

    /**
     * Each required field can fail in two ways. An explicit JSON null throws unexpectedNull at
     * once inside the loop. A key that never appears throws missingProperty after the object
     * closes. Optional fields just stay null. If a key repeats, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): CartResponseAttributesDto {
        reader.beginObject()
        // Every local starts null, so after the loop a null required local means its key was never
        // seen. The Int and String locals are nullable even where the DTO field is not.
        var merchantReference: String? = null
        var priceMode: String? = null
        var currency: String? = null
        var store: String? = null
        var merchantSelections: MerchantSelectionDto? = null
        var totalQuantityOfItems: Int? = null
        var totalUniqueItems: Int? = null
        var softThreshold: Int? = null
        var softThresholdDelta: Int? = null
        var formattedSoftThreshold: String? = null
        var formattedSoftThresholdDelta: String? = null
        var hardMinimumThreshold: Int? = null
        var hardMinimumThresholdDelta: Int? = null
        var formattedHardMinimumThreshold: String? = null
        var formattedHardMinimumThresholdDelta: String? = null
        var cartTotals: CartTotalsDto? = null
        var eligiblePaymentAmounts: List<EligiblePaymentAmountDto>? = null
        var isInstacartAccountLinked: Boolean? = null
        var thresholds: List<ThresholdsDto>? = null
        var amendmentOrderReference: String? = null
        var amendableOrder: AmendableOrderDto? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name. On -1 the
            // name is still unconsumed, so skipName and then skipValue discard the unknown key
            // together with any nested value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional fields treat a JSON null and a missing key alike, with no check.
                0 -> merchantReference = stringAdapter.fromJson(reader)
                1 -> {
                    priceMode = stringAdapter0.fromJson(reader)
                    if (priceMode == null) {
                        // Example: {"priceMode": null} throws here, before the rest of the object
                        // is read. The exception carries both the Kotlin property name and the
                        // JSON key.
                        throw Util.unexpectedNull("priceMode", "priceMode", reader)
                    }
                }
                2 -> {
                    currency = stringAdapter0.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
                3 -> {
                    store = stringAdapter0.fromJson(reader)
                    if (store == null) {
                        throw Util.unexpectedNull("store", "store", reader)
                    }
                }
                4 -> merchantSelections = nullableMerchantSelectionsDtoAdapter.fromJson(reader)

                5 -> {
                    totalQuantityOfItems = intAdapter.fromJson(reader)
                    if (totalQuantityOfItems == null) {
                        throw Util.unexpectedNull(
                            "totalQuantityOfItems",
                            "totalQuantityOfItems",
                            reader
                        )
                    }
                }
                6 -> {
                    totalUniqueItems = intAdapter.fromJson(reader)
                    if (totalUniqueItems == null) {
                        throw Util.unexpectedNull("totalUniqueItems", "totalUniqueItems", reader)
                    }
                }
                // The optional threshold numbers here and below read through the Int-object
                // adapter, so a JSON null gives null, not an error.
                7 -> softThreshold = nullableIntAdapter.fromJson(reader)
                8 -> softThresholdDelta = nullableIntAdapter.fromJson(reader)

                9 -> formattedSoftThreshold = stringAdapter.fromJson(reader)

                10 -> formattedSoftThresholdDelta = stringAdapter.fromJson(reader)

                11 -> hardMinimumThreshold = nullableIntAdapter.fromJson(reader)

                12 -> hardMinimumThresholdDelta = nullableIntAdapter.fromJson(reader)

                13 -> formattedHardMinimumThreshold = stringAdapter.fromJson(reader)

                14 -> formattedHardMinimumThresholdDelta = stringAdapter.fromJson(reader)

                15 -> {
                    cartTotals = mutableTotalsDtoAdapter.fromJson(reader)
                    if (cartTotals == null) {
                        // The property is cartTotals but the JSON key is totals, so the two names
                        // differ in this message.
                        throw Util.unexpectedNull("cartTotals", "totals", reader)
                    }
                }
                16 -> eligiblePaymentAmounts =
                    mutableEligiblePaymentAmountsDtoListAdapter.fromJson(reader)
                17 -> isInstacartAccountLinked = nullableBooleanAdapter.fromJson(reader)

                18 -> {
                    thresholds = mutableThresholdsDtoListAdapter.fromJson(reader)
                    if (thresholds == null) {
                        throw Util.unexpectedNull("thresholds", "thresholds", reader)
                    }
                }
                19 -> amendmentOrderReference = stringAdapter.fromJson(reader)

                20 -> amendableOrder = nullableAmendableOrdersDtoAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace before the required checks. On success the reader then sits
        // just past this object for the caller.
        reader.endObject()
        // These checks run in a fixed order, so only the first missing field is reported. A
        // payload lacking both currency and store fails on currency. Example that passes:
        // priceMode, currency, store, totalQuantityOfItems 3, totalUniqueItems 2, totals and
        // thresholds [] present, all optional keys absent. That builds a DTO whose nullable fields
        // are all null.
        if (priceMode == null) {
            throw Util.missingProperty("priceMode", "priceMode", reader)
        } else if (currency == null) {
            throw Util.missingProperty("currency", "currency", reader)
        } else if (store == null) {
            throw Util.missingProperty("store", "store", reader)
        } else if (totalQuantityOfItems == null) {
            throw Util.missingProperty(
                "totalQuantityOfItems",
                "totalQuantityOfItems",
                reader
            )
        } else if (totalUniqueItems == null) {
            throw Util.missingProperty("totalUniqueItems", "totalUniqueItems", reader)
        } else if (cartTotals == null) {
            throw Util.missingProperty("cartTotals", "totals", reader)
        } else if (thresholds == null) {
            throw Util.missingProperty("thresholds", "thresholds", reader)
        } else {
            // Arguments are positional in the data class's declaration order. The checks above
            // smart-cast the required locals to non-null here.
            return CartResponseAttributesDto(
                merchantReference,
                priceMode,
                currency,
                store,
                merchantSelections,
                totalQuantityOfItems,
                totalUniqueItems,
                softThreshold,
                softThresholdDelta,
                formattedSoftThreshold,
                formattedSoftThresholdDelta,
                hardMinimumThreshold,
                hardMinimumThresholdDelta,
                formattedHardMinimumThreshold,
                formattedHardMinimumThresholdDelta,
                cartTotals,
                eligiblePaymentAmounts,
                isInstacartAccountLinked,
                thresholds,
                amendmentOrderReference,
                amendableOrder
            )
        }
    }

    /**
     * Writes all 21 keys in declaration order, whatever order the input had. Whether a null
     * optional value is written as null or dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CartResponseAttributesDto?) {
        // A null DTO is rejected here. Callers that must write null wrap this adapter with
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantReference")
        stringAdapter.toJson(writer, value.merchantReference)
        writer.name("priceMode")
        stringAdapter0.toJson(writer, value.priceMode)
        writer.name("currency")
        stringAdapter0.toJson(writer, value.currency)
        writer.name("store")
        stringAdapter0.toJson(writer, value.store)
        writer.name("merchantSelections")
        nullableMerchantSelectionsDtoAdapter.toJson(writer, value.merchantSelection)
        writer.name("totalQuantityOfItems")
        intAdapter.toJson(writer, value.totalQuantityOfItems)
        writer.name("totalUniqueItems")
        intAdapter.toJson(writer, value.totalUniqueItems)
        writer.name("softThreshold")
        nullableIntAdapter.toJson(writer, value.softThreshold)
        writer.name("softThresholdDelta")
        nullableIntAdapter.toJson(writer, value.softThresholdDelta)
        writer.name("formattedSoftThreshold")
        stringAdapter.toJson(writer, value.formattedSoftThreshold)
        writer.name("formattedSoftThresholdDelta")
        stringAdapter.toJson(writer, value.formattedSoftThresholdDelta)
        writer.name("hardMinimumThreshold")
        nullableIntAdapter.toJson(writer, value.hardMinimumThreshold)
        writer.name("hardMinimumThresholdDelta")
        nullableIntAdapter.toJson(writer, value.hardMinimumThresholdDelta)
        writer.name("formattedHardMinimumThreshold")
        stringAdapter.toJson(writer, value.formattedHardMinimumThreshold)
        writer.name("formattedHardMinimumThresholdDelta")
        stringAdapter.toJson(writer, value.formattedHardMinimumThresholdDelta)
        writer.name("totals")
        mutableTotalsDtoAdapter.toJson(writer, value.cartTotals)
        writer.name("eligiblePaymentAmounts")
        mutableEligiblePaymentAmountsDtoListAdapter.toJson(
            writer,
            value.eligiblePaymentAmounts
        )
        writer.name("isInstacartAccountLinked")
        nullableBooleanAdapter.toJson(writer, value.isInstacartAccountLinked)
        writer.name("thresholds")
        mutableThresholdsDtoListAdapter.toJson(writer, value.thresholds)
        writer.name("amendmentOrderReference")
        stringAdapter.toJson(writer, value.amendmentOrderReference)
        writer.name("amendableOrder")
        nullableAmendableOrdersDtoAdapter.toJson(writer, value.amendableOrder)
        writer.endObject()
    }
}
