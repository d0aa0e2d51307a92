/*
 * Reads and writes CountryExtensions as a one-key JSON object through Moshi. fromJson walks the
 * object, keeps the last usSnapEligible seen and skips other keys. It throws if the flag was null
 * or absent. toJson writes the flag back and rejects a null object.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryExtensionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountryExtensions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("usSnapEligible")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.java, emptySet(), "usSnapEligible")

    override fun fromJson(reader: JsonReader): CountryExtensions {
        var usSnapEligible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> usSnapEligible = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("usSnapEligible", "usSnapEligible", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountryExtensions(
                usSnapEligible = usSnapEligible ?: throw Util.missingProperty("usSnapEligible",
                        "usSnapEligible", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CountryExtensions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("usSnapEligible")
        booleanAdapter.toJson(writer, value.usSnapEligible)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length of the result: 21 characters for the prefix, 17 for
     * CountryExtensions and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CountryExtensions").append(')')
    }
}
