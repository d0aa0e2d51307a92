/*
 * Reads JSON objects into Bucket and writes them back, with label, selected and values all
 * required. fromJson stores each recognised key in a nullable local and rejects a JSON null at the
 * point it is read. After the object ends, it reports the first absent key. toJson writes the
 * three keys in a fixed order.
 */
package com.melretro.data.productdetails.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BucketJsonAdapter(moshi: Moshi) : JsonAdapter<Bucket>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "selected", "values")
    /**
     * This one string adapter serves both label and selected.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "label")
    /**
     * Built from a parameterized List<String> type, so Moshi supplies a collection adapter that
     * reads a JSON array element by element.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "values")

    override fun fromJson(reader: JsonReader): Bucket {
        var label: String? = null
        var selected: String? = null
        var values: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
                1 -> {
                    selected = stringAdapter.fromJson(reader)
                    if (selected == null) {
                        throw Util.unexpectedNull("selected", "selected", reader)
                    }
                }
                2 -> {
                    // An empty array is accepted and gives an empty list; only a null value or a
                    // missing key fails.
                    values = listOfStringAdapter.fromJson(reader)
                    if (values == null) {
                        throw Util.unexpectedNull("values", "values", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run label, then selected, then values, so {"values":[]} alone reports label
        // as missing, while {"label":"Size","selected":"M","values":["S","M"]} builds a Bucket.
        if (label == null) {
            throw Util.missingProperty("label", "label", reader)
        } else if (selected == null) {
            throw Util.missingProperty("selected", "selected", reader)
        } else if (values != null) {
            return Bucket(label, selected, values)
        } else {
            throw Util.missingProperty("values", "values", reader)
        }
    }

    /**
     * Throws on a null Bucket; wrap the adapter with nullSafe() to allow writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Bucket?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("selected")
        stringAdapter.toJson(writer, value.selected)
        writer.name("values")
        listOfStringAdapter.toJson(writer, value.values)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Bucket)"
}
