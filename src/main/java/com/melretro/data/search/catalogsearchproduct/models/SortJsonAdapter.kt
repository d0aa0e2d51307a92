/*
 * Converts between Sort and a JSON object with three string keys and the boolean "isActive".
 * fromJson reads the keys in any order into nullable locals, skips unknown names, and requires all
 * four after endObject. toJson writes them in declaration order.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SortJsonAdapter(moshi: Moshi) : JsonAdapter<Sort>() {

    /**
     * Indices 0 to 3 in this list select the when branches in fromJson, so the order here must
     * match them.
     */
    private val options = JsonReader.Options.of("parameterName",
                                                "parameterValue",
                                                "localizedName",
                                                "isActive")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "parameterName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isActive"
    )

    override fun fromJson(reader: JsonReader): Sort {
        // The locals name and value hold "parameterName" and "parameterValue"; this value is
        // unrelated to the toJson parameter of the same name.
        var name: String? = null
        var value: String? = null
        var localizedName: String? = null
        var isActive: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameterName", "parameterName", reader)

                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parameterValue", "parameterValue", reader)

                2 -> localizedName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localizedName", "localizedName", reader)

                3 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive", reader)

                -1 -> {
                    // An unknown name comes back as -1 unconsumed, so both the name and its value
                    // are skipped; for example, a "description" key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"parameterName":"sort","parameterValue":"price","localizedName":"Price"}
        // has no isActive key. isActive stays null, so this throws a missing-property error for
        // "isActive".
        return Sort(name ?: throw Util.missingProperty("parameterName", "parameterName", reader),
                    value ?: throw Util.missingProperty("parameterValue", "parameterValue", reader),
                    localizedName ?: throw Util.missingProperty("localizedName", "localizedName", reader),
                    isActive ?: throw Util.missingProperty("isActive", "isActive", reader))
    }

    override fun toJson(writer: JsonWriter, value: Sort?) {
        // Writing a null Sort throws; wrap the adapter with nullSafe() when nulls must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()

            writer.name("parameterName")
            stringAdapter.toJson(writer, value.parameterName)

            writer.name("parameterValue")
            stringAdapter.toJson(writer, value.parameterValue)

            writer.name("localizedName")
            stringAdapter.toJson(writer, value.localizedName)

            writer.name("isActive")
            booleanAdapter.toJson(writer, value.isActive)

            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Sort)"
    }
}
