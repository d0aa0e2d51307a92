/*
 * Converts the cart-item attribute object between JSON and CartIncludedItemAttributes with Moshi.
 * fromJson walks the object key by key and matches each name against the options table. It routes
 * each value to one of a few shared per-type delegate adapters, then checks the four required
 * fields (sku, quantity, groupKey, randomWeightType) before building the model. toJson writes all
 * eighteen keys back in a fixed order through the same delegates. The delegates are created once
 * in the constructor from the given Moshi instance and are only read after that.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CartIncludedItemAttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartIncludedItemAttributes>() {
    /**
     * The position of each name in this table is the index that selectName returns, so the
     * branches of the when in fromJson depend on this exact order. Inserting a name in the middle
     * would shift every later branch; for example, randomWeightType sits at index 11 and is
     * handled by branch 11.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "sku",
            "quantity",
            "groupKey",
            "amount",
            "name",
            "quantityMax",
            "quantityMin",
            "quantityInterval",
            "calculations",
            "salesUnit",
            "priceUnit",
            "randomWeightType",
            "urlSlugText",
            "isReplaceable",
            "unitContent",
            "parWeight",
            "packagingUnit",
            "cartNote",
        )

    /**
     * Non-null String delegate, used for quantity and groupKey as well as sku, because all three
     * are required strings.
     */
    private val skuAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "sku",
        )

    /**
     * Nullable String delegate shared by every optional text field: amount, name, priceUnit,
     * urlSlugText, parWeight and cartNote; a key that is absent or null leaves that field null.
     */
    private val amountAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "amount",
        )

    /**
     * Nullable boxed Int delegate shared by quantityMax, quantityMin, quantityInterval and
     * unitContent.
     */
    private val quantityMaxAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "quantityMax",
        )

    /**
     * Reads the JSON calculations object into CartItemCalculations; the label given is
     * priceInformation, the constructor property the value ends up in.
     */
    private val calculationsAdapter: JsonAdapter<CartItemCalculations?> =
        moshi.adapter(
            CartItemCalculations::class.java,
            emptySet(),
            "priceInformation",
        )

    private val salesUnitAdapter: JsonAdapter<CartItemSalesUnit?> =
        moshi.adapter(
            CartItemSalesUnit::class.java,
            emptySet(),
            "salesUnit",
        )

    /**
     * Requested for the primitive int class, unlike the boxed Int::class.javaObjectType used for
     * the nullable integer fields, because randomWeightType is one of the required fields.
     */
    private val randomWeightTypeAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "randomWeightType",
        )

    private val isReplaceableAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isReplaceable",
        )

    private val packagingUnitAdapter: JsonAdapter<PackagingUnit?> =
        moshi.adapter(
            PackagingUnit::class.java,
            emptySet(),
            "packagingUnit",
        )

    /**
     * Capacity 48 is the exact output length: 21 characters of GeneratedJsonAdapter(, 26 of
     * CartIncludedItemAttributes and 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("CartIncludedItemAttributes").append(')')
        }

    /**
     * Every local starts as null, so after the loop null means the key never appeared. A key given
     * more than once overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): CartIncludedItemAttributes {
        var sku: String? = null
        var quantity: String? = null
        var groupKey: String? = null
        var amount: String? = null
        var name: String? = null
        var quantityMax: Int? = null
        var quantityMin: Int? = null
        var quantityInterval: Int? = null
        var calculations: CartItemCalculations? = null
        var salesUnit: CartItemSalesUnit? = null
        var priceUnit: String? = null
        var randomWeightType: Int? = null
        var urlSlugText: String? = null
        var isReplaceable: Boolean? = null
        var unitContent: Int? = null
        var parWeight: String? = null
        var packagingUnit: PackagingUnit? = null
        var cartNote: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index for a known key, or -1 for any other key; for
            // -1 the name and its whole value are skipped, so extra fields do not break parsing.
            when (reader.selectName(this.options)) {
                0 -> {
                    sku = this.skuAdapter.fromJson(reader)
                    // A required key that is present but null fails at once with unexpectedNull,
                    // before the missing-property checks after the loop are reached.
                    if (sku == null) {
                        throw unexpectedNull(
                            "sku",
                            "sku",
                            reader,
                        )
                    }
                }

                // quantity is read as a String, not a number, through the same required-string
                // delegate as sku.
                1 -> {
                    quantity = this.skuAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw unexpectedNull(
                            "quantity",
                            "quantity",
                            reader,
                        )
                    }
                }

                2 -> {
                    groupKey = this.skuAdapter.fromJson(reader)
                    if (groupKey == null) {
                        throw unexpectedNull(
                            "groupKey",
                            "groupKey",
                            reader,
                        )
                    }
                }

                3 -> {
                    amount = this.amountAdapter.fromJson(reader)
                }

                4 -> {
                    name = this.amountAdapter.fromJson(reader)
                }

                5 -> {
                    quantityMax = this.quantityMaxAdapter.fromJson(reader)
                }

                6 -> {
                    quantityMin = this.quantityMaxAdapter.fromJson(reader)
                }

                7 -> {
                    quantityInterval = this.quantityMaxAdapter.fromJson(reader)
                }

                8 -> {
                    calculations = this.calculationsAdapter.fromJson(reader)
                }

                9 -> {
                    salesUnit = this.salesUnitAdapter.fromJson(reader)
                }

                10 -> {
                    priceUnit = this.amountAdapter.fromJson(reader)
                }

                11 -> {
                    randomWeightType = this.randomWeightTypeAdapter.fromJson(reader)
                    if (randomWeightType == null) {
                        throw unexpectedNull(
                            "randomWeightType",
                            "randomWeightType",
                            reader,
                        )
                    }
                }

                12 -> {
                    urlSlugText = this.amountAdapter.fromJson(reader)
                }

                13 -> {
                    isReplaceable = this.isReplaceableAdapter.fromJson(reader)
                }

                14 -> {
                    unitContent = this.quantityMaxAdapter.fromJson(reader)
                }

                15 -> {
                    parWeight = this.amountAdapter.fromJson(reader)
                }

                16 -> {
                    packagingUnit = this.packagingUnitAdapter.fromJson(reader)
                }

                17 -> {
                    cartNote = this.amountAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so a structurally broken object fails first.
        // Only then is each absent required key reported with missingProperty, checked in the
        // order sku, quantity, groupKey, randomWeightType, so the first absent one in that order
        // is the one reported.
        reader.endObject()
        if (sku == null) {
            throw missingProperty(
                "sku",
                "sku",
                reader,
            )
        }

        if (quantity == null) {
            throw missingProperty(
                "quantity",
                "quantity",
                reader,
            )
        }

        if (groupKey == null) {
            throw missingProperty(
                "groupKey",
                "groupKey",
                reader,
            )
        }

        if (randomWeightType == null) {
            throw missingProperty(
                "randomWeightType",
                "randomWeightType",
                reader,
            )
        }

        // Named arguments absorb the mismatches between local and property names: quantityMin goes
        // to minQuantity and calculations to priceInformation. Optional fields missing from the
        // JSON are passed explicitly as null.
        return CartIncludedItemAttributes(
            sku = sku,
            quantity = quantity,
            groupKey = groupKey,
            amount = amount,
            name = name,
            packagingUnit = packagingUnit,
            quantityMax = quantityMax,
            minQuantity = quantityMin,
            quantityInterval = quantityInterval,
            priceInformation = calculations,
            salesUnit = salesUnit,
            priceUnit = priceUnit,
            randomWeightType = randomWeightType,
            urlSlugText = urlSlugText,
            isReplaceable = isReplaceable,
            unitContent = unitContent,
            parWeight = parWeight,
            cartNote = cartNote,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CartIncludedItemAttributes?,
    ) {
        // A null model is rejected here rather than written as JSON null; the nullSafe wrapper
        // handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, with property names mapped back
        // to their JSON keys (minQuantity to quantityMin, priceInformation to calculations), so a
        // read followed by a write keeps the same key names. Null optional values still go to
        // their delegate, and whether they appear as JSON null depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("sku")
        this.skuAdapter.toJson(
            writer,
            value.sku,
        )
        writer.name("quantity")
        this.skuAdapter.toJson(
            writer,
            value.quantity,
        )
        writer.name("groupKey")
        this.skuAdapter.toJson(
            writer,
            value.groupKey,
        )
        writer.name("amount")
        this.amountAdapter.toJson(
            writer,
            value.amount,
        )
        writer.name("name")
        this.amountAdapter.toJson(
            writer,
            value.name,
        )
        writer.name("quantityMax")
        this.quantityMaxAdapter.toJson(
            writer,
            value.quantityMax,
        )
        writer.name("quantityMin")
        this.quantityMaxAdapter.toJson(
            writer,
            value.minQuantity,
        )
        writer.name("quantityInterval")
        this.quantityMaxAdapter.toJson(
            writer,
            value.quantityInterval,
        )
        writer.name("calculations")
        this.calculationsAdapter.toJson(
            writer,
            value.priceInformation,
        )
        writer.name("salesUnit")
        this.salesUnitAdapter.toJson(
            writer,
            value.salesUnit,
        )
        writer.name("priceUnit")
        this.amountAdapter.toJson(
            writer,
            value.priceUnit,
        )
        writer.name("randomWeightType")
        this.randomWeightTypeAdapter.toJson(
            writer,
            value.randomWeightType,
        )
        writer.name("urlSlugText")
        this.amountAdapter.toJson(
            writer,
            value.urlSlugText,
        )
        writer.name("isReplaceable")
        this.isReplaceableAdapter.toJson(
            writer,
            value.isReplaceable,
        )
        writer.name("unitContent")
        this.quantityMaxAdapter.toJson(
            writer,
            value.unitContent,
        )
        writer.name("parWeight")
        this.amountAdapter.toJson(
            writer,
            value.parWeight,
        )
        writer.name("packagingUnit")
        this.packagingUnitAdapter.toJson(
            writer,
            value.packagingUnit,
        )
        writer.name("cartNote")
        this.amountAdapter.toJson(
            writer,
            value.cartNote,
        )
        writer.endObject()
    }
}
