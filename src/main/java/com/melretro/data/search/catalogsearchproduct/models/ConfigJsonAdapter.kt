/*
 * Converts JSON objects to and from Config. fromJson collects the four keys in any order, ignores
 * unknown ones, and builds a Config only after the object ends, throwing if a key is missing or
 * null. toJson always emits all four keys in a fixed order. It is used both on its own and as the
 * nested config adapter inside FacetJsonAdapter.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Config>() {

    /**
     * Positions here are the numbers matched in fromJson's when; keep the two in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "componentName",
        "isMultiValue",
        "parameterName",
        "type",
    )

    /**
     * Shared by componentName, parameterName and type, since all three are unqualified Strings.
     */
    private val componentNameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "componentName",
    )

    private val isMultiValueAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isMultiValue",
    )

    override fun fromJson(reader: JsonReader): Config {
        var componentName: String? = null
        var isMultiValue: Boolean? = null
        var parameterName: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their values, so extra server fields do
            // not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> componentName = componentNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("componentName", "componentName", reader)
                1 -> isMultiValue = isMultiValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isMultiValue", "isMultiValue", reader)
                // Reads a String through the shared adapter; a JSON null throws naming
                // parameterName.
                2 -> parameterName = componentNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("parameterName", "parameterName", reader)
                3 -> type = componentNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()

        // A missing key throws here. For example, an object with only componentName and
        // isMultiValue fails on parameterName, the first unset field in argument order.
        return Config(
            componentName = componentName ?: throw Util.missingProperty("componentName", "componentName", reader),
            isMultiValue = isMultiValue ?: throw Util.missingProperty("isMultiValue", "isMultiValue", reader),
            parameterName = parameterName ?: throw Util.missingProperty("parameterName", "parameterName", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    /**
     * Writing a null Config throws; wrap with nullSafe to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: Config?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("componentName")
        componentNameAdapter.toJson(writer, value_.componentName)
        writer.name("isMultiValue")
        isMultiValueAdapter.toJson(writer, value_.isMultiValue)
        writer.name("parameterName")
        componentNameAdapter.toJson(writer, value_.parameterName)
        writer.name("type")
        componentNameAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(28) { append("GeneratedJsonAdapter(Config)") }
    }
}
