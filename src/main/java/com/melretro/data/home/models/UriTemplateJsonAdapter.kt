/*
 * Converts between JSON objects and UriTemplate. fromJson reads keys in any order into nullable
 * locals, skips unknown ones, and fails at once on a JSON null. After the object closes, it throws
 * for the first absent key. toJson writes all three strings with one shared String adapter, always
 * in the order cropCenter, scaleHeight, scaleWidth.
 */
package com.melretro.data.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UriTemplateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UriTemplate>() {

    /**
     * Positions 0 to 2 here select the branches in fromJson, so reordering this list requires
     * reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cropCenter", "scaleHeight",
            "scaleWidth")

    /**
     * One String adapter is reused for all three properties; "cropCenter" only labels error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cropCenter")

    override fun fromJson(reader: JsonReader): UriTemplate {
        var cropCenter: String? = null
        var scaleHeight: String? = null
        var scaleWidth: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value such as {"cropCenter": null} throws here, before the rest of the object
                // is read.
                0 -> cropCenter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cropCenter",
                        "cropCenter", reader)
                1 -> scaleHeight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scaleHeight",
                        "scaleHeight", reader)
                2 -> scaleWidth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scaleWidth",
                        "scaleWidth", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in this order, so {"cropCenter":"a"} passes cropCenter and then throws
        // missingProperty for scaleHeight, which means only the first absent key is reported.
        return UriTemplate(
                cropCenter = cropCenter ?: throw Util.missingProperty("cropCenter", "cropCenter",
                reader),
                scaleHeight = scaleHeight ?: throw Util.missingProperty("scaleHeight", "scaleHeight",
                        reader),
                scaleWidth = scaleWidth ?: throw Util.missingProperty("scaleWidth", "scaleWidth",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UriTemplate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key order is fixed regardless of input order, so a read-then-write round trip can
        // reorder keys and drops any unknown keys skipped on read.
        writer.beginObject()
        writer.name("cropCenter")
        stringAdapter.toJson(writer, value_.cropCenter)
        writer.name("scaleHeight")
        stringAdapter.toJson(writer, value_.scaleHeight)
        writer.name("scaleWidth")
        stringAdapter.toJson(writer, value_.scaleWidth)
        writer.endObject()
    }

    /**
     * 33 is 21 for the prefix, plus 11 for "UriTemplate", plus 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UriTemplate").append(')')
    }
}
