/*
 * Reads and writes ImageSet as an object with one required images array. The array goes to a list
 * adapter that Moshi builds for List<Image>, and that adapter hands each element to the Image
 * adapter, so an error in any element comes up from there.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ImageSetJsonAdapter(moshi: Moshi) : JsonAdapter<ImageSet>() {
    private val options: JsonReader.Options = JsonReader.Options.of("images")
    /**
     * An empty array yields an empty list and is accepted; only a null value or a missing key
     * fails.
     */
    private val listOfImageAdapter: JsonAdapter<List<Image>> = moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(), "images")
    override fun fromJson(reader: JsonReader): ImageSet {
        var images: List<Image>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    images = listOfImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "images", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageSet(
				images = images ?: throw Util.missingProperty("images", "images", reader)
				)
    }
    override fun toJson(writer: JsonWriter, value: ImageSet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        listOfImageAdapter.toJson(writer, value.images)
        writer.endObject()
    }
    /**
     * 30 is 21 prefix characters, 8 for ImageSet and 1 for the bracket.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ImageSet").append(')')
    }
}
