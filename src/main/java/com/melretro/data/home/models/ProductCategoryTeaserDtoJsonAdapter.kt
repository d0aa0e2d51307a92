/*
 * Converts ProductCategoryTeaserDto to and from JSON with Moshi's streaming reader and writer.
 * fromJson reads the object once. It matches each key against options by index and decodes the
 * value with a delegate adapter built from the Moshi instance at construction. It then checks for
 * all five fields only after endObject. toJson writes the same five keys in a fixed order. The
 * options and the delegate adapters are assigned once in the constructor and never reassigned.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ProductCategoryTeaserDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductCategoryTeaserDto>() {
    /**
     * Each local stays null until its key appears, and a repeated key is read again with the later
     * value winning. A JSON null for any field throws at once through unexpectedNull, which names
     * both the Kotlin property and the JSON key.
     */
    public override fun fromJson(reader: JsonReader): ProductCategoryTeaserDto? {
        var isValid_: Boolean? = null
        var type_: String? = null
        var title_: String? = null
        var itemsOrder_: List<String>? = null
        var items_: Map<String, ProductCategoryTeaserItemDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so 0 to 4 follow the order
            // :isValid, :type, title, :itemsOrder, :items, and -1 means no match; reordering
            // options means renumbering these branches.
            when (reader.selectName(options)) {
                0 -> {
                    isValid_ = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isValid",
                        ":isValid", reader)
                }
                1 -> {
                    type_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type",
                        ":type", reader)
                }
                2 -> {
                    title_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                        reader)
                }
                3 -> {
                    itemsOrder_ = itemsOrderAdapter.fromJson(reader) ?: throw unexpectedNull("itemsOrder", ":itemsOrder", reader)
                }
                4 -> {
                    items_ = itemsAdapter.fromJson(reader) ?: throw unexpectedNull("items",
                        ":items", reader)
                }
                -1 -> {
                    // Unknown keys are consumed name and value together, so extra fields are
                    // ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key absent from the object throws here; for example, an object holding only
        // :isValid and title fails on :type, the first missing field checked.
        return ProductCategoryTeaserDto(
            isValid = isValid_ ?: throw missingProperty("isValid", ":isValid", reader),
            type = type_ ?: throw missingProperty("type", ":type", reader),
            title = title_ ?: throw missingProperty("title", "title", reader),
            itemsOrder = itemsOrder_ ?: throw missingProperty("itemsOrder", ":itemsOrder", reader),
            items = items_ ?: throw missingProperty("items", ":items", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ProductCategoryTeaserDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(":isValid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.name(":type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name(":itemsOrder")
        itemsOrderAdapter.toJson(writer, value_.itemsOrder)
        writer.name(":items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * The capacity 46 is exactly the result's length: 21 for the prefix, 24 for the class name and
     * 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("ProductCategoryTeaserDto")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type", "title",
            ":itemsOrder", ":items")


    /**
     * The last argument only names the field in error messages; the String adapter below also
     * serves title despite being labelled type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isValid")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")


    private val itemsOrderAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "itemsOrder")


    /**
     * Resolving this in the constructor requires Moshi to have an adapter for
     * ProductCategoryTeaserItemDto, so a missing one fails when this adapter is built rather than
     * on the first parse.
     */
    private val itemsAdapter: JsonAdapter<Map<String, ProductCategoryTeaserItemDto>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, ProductCategoryTeaserItemDto::class.java), emptySet(), "items")
}
