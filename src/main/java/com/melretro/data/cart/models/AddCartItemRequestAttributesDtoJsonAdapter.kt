/*
 * Reads and writes AddCartItemRequestAttributesDto as a JSON object through Moshi's streaming API.
 * Every field is nullable, so fromJson treats a missing key the same as a JSON null: the field
 * stays null, and no missing-property error is raised. Unknown keys are skipped, and a repeated
 * key keeps its last value. toJson always names all four keys in the same order as options.
 * Whether null fields actually appear in the output depends on the writer's serializeNulls
 * setting.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AddCartItemRequestAttributesDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<AddCartItemRequestAttributesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sku",
        "quantity",
        "merchantReference",
        "salesUnit",
    )
    /**
     * This one adapter serves both sku and merchantReference.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sku")
    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, which accepts JSON null; the
     * primitive int adapter would throw on null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")
    private val salesUnitAdapter: JsonAdapter<SalesUnit?> = moshi.adapter(SalesUnit::class.java,
        emptySet(), "salesUnit")

    override fun fromJson(reader: JsonReader): AddCartItemRequestAttributesDto {
        var sku: String? = null
        var quantity: Int? = null
        var merchantReference: String? = null
        var salesUnit: SalesUnit? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options; -1 marks a key that is not listed there.
            when (reader.selectName(options)) {
                0 -> sku = stringAdapter.fromJson(reader)
                1 -> quantity = intAdapter.fromJson(reader)
                2 -> merchantReference = stringAdapter.fromJson(reader)
                3 -> salesUnit = salesUnitAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddCartItemRequestAttributesDto(
            sku = sku,
            quantity = quantity,
            merchantReference = merchantReference,
            salesUnit = salesUnit,
        )
    }

    override fun toJson(writer: JsonWriter, value: AddCartItemRequestAttributesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("merchantReference")
        stringAdapter.toJson(writer, value.merchantReference)
        writer.name("salesUnit")
        salesUnitAdapter.toJson(writer, value.salesUnit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddCartItemRequestAttributesDto)"
}
