/*
 * Converts CartIncludedConcreteProductAttributes to and from JSON with Moshi's streaming reader
 * and writer. fromJson matches each key against a fixed options list and passes its value to a
 * child adapter fetched once at construction. toJson writes the five keys in the same order.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartIncludedConcreteProductAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<CartIncludedConcreteProductAttributes>() {

    /**
     * Order matters here: selectName returns the position of the key in this list, so the indices
     * 0 to 4 in fromJson must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "quantityMax",
        "quantityMin",
        "quantityInterval",
        "attributes"
    )

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * One adapter serves all three quantity fields, since each of them is a nullable Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxQuantity")
    private val attributesAdapter: JsonAdapter<ConcreteProductAttributes?> = moshi.adapter(ConcreteProductAttributes::class.java, emptySet(), "attributes")

    override fun fromJson(reader: JsonReader): CartIncludedConcreteProductAttributes {
        reader.beginObject()
        var name: String? = null
        var maxQuantity: Int? = null
        var minQuantity: Int? = null
        var quantityInterval: Int? = null
        var attributes: ConcreteProductAttributes? = null

        // A repeated key overwrites the earlier value. Every property is nullable, so an absent
        // key simply leaves that value null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nameAdapter.fromJson(reader)
                }
                1 -> {
                    maxQuantity = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    minQuantity = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    quantityInterval = nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    attributes = attributesAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value must be skipped, which means unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CartIncludedConcreteProductAttributes(name, maxQuantity, minQuantity, quantityInterval, attributes)
    }

    override fun toJson(writer: JsonWriter, value_: CartIncludedConcreteProductAttributes?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("quantityMax")
        nullableIntAdapter.toJson(writer, value_.maxQuantity)
        writer.name("quantityMin")
        nullableIntAdapter.toJson(writer, value_.minQuantity)
        writer.name("quantityInterval")
        nullableIntAdapter.toJson(writer, value_.quantityInterval)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }

    /**
     * The capacity 59 is exactly the length of the returned text.
     */
    override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(CartIncludedConcreteProductAttributes)") }
}
