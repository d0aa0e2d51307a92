/*
 * Reads and writes Sort as a JSON object whose keys match its property names. An options table
 * drives key matching, child adapters decode each value, and the object is built only after
 * endObject. All four properties are required, so a JSON null or a missing key throws.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SortJsonAdapter(moshi: Moshi) : JsonAdapter<Sort>() {

    /**
     * The indices 0 to 3 that selectName returns must line up with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "parameterName",
        "parameterValue",
        "localizedName",
        "isActive"
    )

    /**
     * One string adapter serves parameterName, parameterValue and localizedName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "parameterName"
    )

    /**
     * Looked up with the primitive boolean class; the !! holds because Boolean's javaPrimitiveType
     * is defined on the JVM.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isActive"
    )

    public override fun fromJson(reader: JsonReader): Sort {
        reader.beginObject()
        var parameterName: String? = null
        var parameterValue: String? = null
        var localizedName: String? = null
        // Held as Boolean? so that an absent key can be told apart from false.
        var isActive: Boolean? = null
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> parameterName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "parameterName", "parameterName", reader)
                1 -> parameterValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "parameterValue", "parameterValue", reader)
                2 -> localizedName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "localizedName", "localizedName", reader)
                3 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isActive", "isActive", reader)
                -1 -> {
                    // selectName leaves the name unconsumed on -1, so the unknown name and its
                    // value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only "isActive":true fails here on parameterName, the first
        // missing argument.
        return Sort(
            parameterName = parameterName ?: throw Util.missingProperty("parameterName",
                "parameterName", reader),
            parameterValue = parameterValue ?: throw Util.missingProperty("parameterValue",
                "parameterValue", reader),
            localizedName = localizedName ?: throw Util.missingProperty("localizedName",
                "localizedName", reader),
            isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Sort?) {
        // Null values are rejected; wrap the adapter with nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parameterName")
        stringAdapter.toJson(writer, value_.parameterName)
        writer.name("parameterValue")
        stringAdapter.toJson(writer, value_.parameterValue)
        writer.name("localizedName")
        stringAdapter.toJson(writer, value_.localizedName)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.endObject()
    }

    /**
     * 26 is the exact length of the built string: 21, plus 4 for "Sort", plus 1.
     */
    public override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(")
        append("Sort")
        append(')')
    }
}
