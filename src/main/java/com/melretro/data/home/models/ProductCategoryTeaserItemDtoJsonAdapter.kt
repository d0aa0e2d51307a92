/*
 * Converts ProductCategoryTeaserItemDto to and from JSON, following the same pattern as the
 * category teaser adapter. fromJson collects each known key into a nullable local, skips unknown
 * keys and builds the DTO after endObject. Four of the five fields are required and throw when
 * null or absent. categoryKey is the exception: it may be null or missing. toJson writes the five
 * keys in the order of options.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class ProductCategoryTeaserItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductCategoryTeaserItemDto>() {
    /**
     * categoryKey_ starts as null, so leaving categoryId out of the JSON gives the same DTO as
     * sending it as null.
     */
    public override fun fromJson(reader: JsonReader): ProductCategoryTeaserItemDto? {
        var isValid_: Boolean? = null
        var type_: String? = null
        var categoryName_: String? = null
        var categoryKey_: String? = null
        var image_: ImageDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow options: 0 :isValid, 1 :type, 2 categoryName, 3 categoryId, 4 image,
            // and -1 for any other name.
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
                    categoryName_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("categoryName", "categoryName", reader)
                }
                3 -> {
                    // The only branch with no null check, since the property is String?; a later
                    // duplicate categoryId, even a null one, replaces an earlier value.
                    categoryKey_ = categoryKeyAdapter.fromJson(reader)
                }
                4 -> {
                    image_ = imageAdapter.fromJson(reader) ?: throw unexpectedNull("image", "image",
                        reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // categoryKey is passed through unchecked, while the other four fields throw
        // missingProperty if their key never appeared.
        return ProductCategoryTeaserItemDto(
            isValid = isValid_ ?: throw missingProperty("isValid", ":isValid", reader),
            type = type_ ?: throw missingProperty("type", ":type", reader),
            categoryName = categoryName_ ?: throw missingProperty("categoryName", "categoryName", reader),
            categoryKey = categoryKey_,
            image = image_ ?: throw missingProperty("image", "image", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ProductCategoryTeaserItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(":isValid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.name(":type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("categoryName")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.name("categoryId")
        // The JSON name categoryId is written for the property categoryKey, matching the name
        // fromJson reads back.
        categoryKeyAdapter.toJson(writer, value_.categoryKey)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    /**
     * 50 is the exact result length: 21 for the prefix, 28 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("ProductCategoryTeaserItemDto")
        append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of(":isValid", ":type",
            "categoryName", "categoryId", "image")


    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isValid")


    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")


    /**
     * A separate nullable-typed adapter is kept for categoryKey so that its null results are
     * accepted rather than rejected like those of stringAdapter.
     */
    private val categoryKeyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "categoryKey")


    private val imageAdapter: JsonAdapter<ImageDto> = moshi.adapter(ImageDto::class.java,
        emptySet(), "image")
}
