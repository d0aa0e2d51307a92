/*
 * Maps UriTemplate to a JSON object with the keys cropCenter, scaleHeight and scaleWidth. fromJson
 * accepts them in any order and ignores other keys. It leaves cropCenter null when that key is
 * null or absent, and throws when either scale value is null or missing. toJson writes the three
 * keys in a fixed order.
 */
package com.melretro.data.aemcontent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UriTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<UriTemplate>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cropCenter", "scaleHeight", "scaleWidth")

    private val cropCenterAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cropCenter")

    /**
     * Also used for scaleWidth. The "scaleHeight" argument only labels lookup errors.
     */
    private val scaleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "scaleHeight")

    /**
     * 33 is 21 prefix characters, 11 for "UriTemplate" and 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UriTemplate").append(')')
    }

    override fun fromJson(reader: JsonReader): UriTemplate {
        var cropCenter: String? = null
        var scaleHeight: String? = null
        var scaleWidth: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cropCenter = cropCenterAdapter.fromJson(reader)
                // A later duplicate key replaces the earlier value. A null here throws at once
                // rather than waiting for endObject.
                1 -> scaleHeight = scaleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scaleHeight", "scaleHeight", reader)
                2 -> scaleWidth = scaleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scaleWidth", "scaleWidth", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // scaleHeight is checked before scaleWidth, so an object with neither reports scaleHeight.
        return UriTemplate(
            cropCenter = cropCenter,
            scaleHeight = scaleHeight ?: throw Util.missingProperty("scaleHeight", "scaleHeight", reader),
            scaleWidth = scaleWidth ?: throw Util.missingProperty("scaleWidth", "scaleWidth", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UriTemplate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cropCenter")
        // A null cropCenter drops the key unless the writer has serializeNulls set.
        cropCenterAdapter.toJson(writer, value_.cropCenter)
        writer.name("scaleHeight")
        scaleAdapter.toJson(writer, value_.scaleHeight)
        writer.name("scaleWidth")
        scaleAdapter.toJson(writer, value_.scaleWidth)
        writer.endObject()
    }
}
