/*
 * Maps NutritionalClaims to and from a JSON object with label and value keys. fromJson accepts a
 * missing or null label. It throws when value is null, and checks for an absent value only after
 * the object closes. Unknown keys are skipped. toJson writes both keys in that order and rejects a
 * null object.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NutritionalClaimsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NutritionalClaims>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): NutritionalClaims {
        var label: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a JSON null and an absent label both leave label
                // null.
                0 -> label = labelAdapter.fromJson(reader)
                1 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NutritionalClaims(
                label = label,
                value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NutritionalClaims?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        // The parameter is also named value, so value.value is the claim's own string field.
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("NutritionalClaims").append(')')
    }
}
