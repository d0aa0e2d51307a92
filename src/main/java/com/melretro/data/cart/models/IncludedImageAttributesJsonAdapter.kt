/*
 * Handles the outer level of the image nesting: an object whose imageSets array holds ImageSet
 * objects, each of which holds an images array of Image objects. Parsing recurses through the
 * ImageSet and Image adapters, so one bad image fails the whole IncludedImageAttributes read.
 */
package com.melretro.data.cart.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IncludedImageAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<IncludedImageAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imageSets")
    private val listOfImageSetAdapter: JsonAdapter<List<ImageSet>> = moshi.adapter(Types.newParameterizedType(List::class.java, ImageSet::class.java), emptySet(), "imageSets")
    override fun fromJson(reader: JsonReader): IncludedImageAttributes {
        var imageSets: List<ImageSet>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null imageSets value throws here, while a missing key throws only after
                    // endObject.
                    imageSets = listOfImageSetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageSets", "imageSets", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IncludedImageAttributes(
				imageSets = imageSets ?: throw Util.missingProperty("imageSets", "imageSets", reader)
				)
    }
    override fun toJson(writer: JsonWriter, value: IncludedImageAttributes?) {
        if (value == null) {
            // Only a non-null value can be written; a caller that needs to write null must wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageSets")
        listOfImageSetAdapter.toJson(writer, value.imageSets)
        writer.endObject()
    }
    /**
     * 45 is 21 plus 23 plus 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("IncludedImageAttributes").append(')')
    }
}
