/*
 * Converts Image to and from JSON. externalUrlLarge and assetType must be non-null strings, while
 * maxWidth, maxHeight and sortOrder may be null or missing. Three adapters split the fields by
 * type and nullability, and fromJson leaves its checks for missing keys until the object is
 * closed.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
    private val options: JsonReader.Options = JsonReader.Options.of("externalUrlLarge", "maxWidth", "maxHeight", "assetType", "sortOrder")
    /**
     * Reads the non-null strings externalUrlLarge and assetType; a null it returns is turned into
     * an error where it is called.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "externalUrlLarge")
    /**
     * The boxed Int type lets a JSON null through, and this one instance serves both maxWidth and
     * maxHeight.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxWidth")
    /**
     * This differs from stringAdapter only in its nullable type, which is what lets sortOrder be
     * null.
     */
    private val stringAdapter2: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sortOrder")
    override fun fromJson(reader: JsonReader): Image {
        var externalUrlLarge: String? = null
        var maxWidth: Int? = null
        var maxHeight: Int? = null
        var assetType: String? = null
        var sortOrder: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null here fails immediately, while an absent key fails only
                    // after endObject below.
                    externalUrlLarge = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("externalUrlLarge", "externalUrlLarge", reader)
                }
                1 -> {
                    maxWidth = intAdapter.fromJson(reader)
                }
                2 -> {
                    maxHeight = intAdapter.fromJson(reader)
                }
                3 -> {
                    assetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetType", "assetType", reader)
                }
                4 -> {
                    sortOrder = stringAdapter2.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"externalUrlLarge":"u","assetType":"a"} builds an Image whose maxWidth,
        // maxHeight and sortOrder are all null.
        return Image(
				externalUrlLarge = externalUrlLarge ?: throw Util.missingProperty("externalUrlLarge", "externalUrlLarge", reader),
				maxWidth = maxWidth,
				maxHeight = maxHeight,
				assetType = assetType ?: throw Util.missingProperty("assetType", "assetType", reader),
				sortOrder = sortOrder
				)
    }
    override fun toJson(writer: JsonWriter, value: Image?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("externalUrlLarge")
        stringAdapter.toJson(writer, value.externalUrlLarge)
        writer.name("maxWidth")
        intAdapter.toJson(writer, value.maxWidth)
        writer.name("maxHeight")
        intAdapter.toJson(writer, value.maxHeight)
        writer.name("assetType")
        stringAdapter.toJson(writer, value.assetType)
        writer.name("sortOrder")
        stringAdapter2.toJson(writer, value.sortOrder)
        writer.endObject()
    }
    /**
     * 27 is 21 prefix characters, plus 5 for Image, plus 1 for the bracket.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Image").append(')')
    }
}
