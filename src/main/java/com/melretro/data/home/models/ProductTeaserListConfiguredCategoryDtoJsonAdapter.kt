/*
 * Converts ProductTeaserListConfiguredCategoryDto to and from JSON with Moshi's streaming API.
 * fromJson matches each key to an index in options and reads its value into a nullable local. It
 * skips unrecognised keys and builds the DTO after endObject. All four fields are required, so a
 * JSON null throws while reading and an absent key throws at construction. toJson writes the four
 * keys back in the order of options.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ProductTeaserListConfiguredCategoryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductTeaserListConfiguredCategoryDto>() {
    /**
     * A repeated key is simply read again, so the last occurrence in the object decides the value.
     */
    public override fun fromJson(reader: JsonReader): ProductTeaserListConfiguredCategoryDto? {
        var isValid_: Boolean? = null
        var type_: String? = null
        var title_: String? = null
        var categoryKey_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow options: 0 :isValid, 1 :type, 2 title, 3 categoryId, and -1 for
            // unknown names.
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
                    // Here categoryId is required, unlike in the category teaser item, so a null
                    // value throws instead of being kept.
                    categoryKey_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("categoryKey", "categoryId", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with :isValid, :type and title but no categoryId fails on the
        // categoryKey check.
        return ProductTeaserListConfiguredCategoryDto(
            isValid = isValid_ ?: throw missingProperty("isValid", ":isValid", reader),
            type = type_ ?: throw missingProperty("type", ":type", reader),
            title = title_ ?: throw missingProperty("title", "title", reader),
            categoryKey = categoryKey_ ?: throw missingProperty("categoryKey", "categoryId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ProductTeaserListConfiguredCategoryDto?) {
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
        writer.name("categoryId")
        stringAdapter.toJson(writer, value_.categoryKey)
        writer.endObject()
    }

    /**
     * 60 is the exact result length: 21 for the prefix, 38 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(")
        append("ProductTeaserListConfiguredCategoryDto")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type", "title",
            "categoryId")


    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isValid")


    /**
     * This one String adapter serves :type, title and categoryId; the label type only affects
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")
}
