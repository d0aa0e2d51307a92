/*
 * Maps JSON objects to Allergens and back, with label optional and value required. fromJson fills
 * both locals in one pass over the keys and builds the object only if value was seen. toJson
 * writes label, then value.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AllergensJsonAdapter(moshi: Moshi) : JsonAdapter<Allergens>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value")
    private val labelAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "label")
    private val valueAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): Allergens {
        var label: String? = null
        var `value`: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = labelAdapter.fromJson(reader)
                1 -> {
                    `value` = valueAdapter.fromJson(reader)
                    // A value key that holds JSON null fails at once, naming the property value__,
                    // instead of waiting for the check at the end.
                    if (`value` == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"label":"Milk"} reaches here with value still null and fails as a missing
        // property; {"value":"yes"} succeeds with a null label.
        if (`value` != null) {
            return Allergens(label, `value`)
        } else {
            throw Util.missingProperty("value__", "value", reader)
        }
    }

    /**
     * A null label is passed to the string adapter; whether its key then appears depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Allergens?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.name("value")
        valueAdapter.toJson(writer, value.`value`)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Allergens)"
}
