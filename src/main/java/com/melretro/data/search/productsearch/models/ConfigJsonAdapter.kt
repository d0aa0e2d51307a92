/*
 * Reads and writes Config objects as flat JSON with four required keys: three strings and one
 * boolean. The two field adapters are resolved from Moshi once per adapter instance. fromJson
 * gathers values into nullable locals while scanning the keys in any order, then checks that each
 * key was seen before calling the constructor. toJson emits the keys in the order the options list
 * them.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {
    /**
     * selectName returns 0 for componentName through 3 for type, following this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("componentName", "isMultiValue", "parameterName", "type")
    /**
     * Shared by componentName, parameterName and type; the field name given only labels lookup
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "componentName")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isMultiValue")

    override fun fromJson(reader: JsonReader): Config {
        reader.beginObject()
        var bool: Boolean? = null
        var componentName: String? = null
        var parameterName: String? = null
        // Holds the JSON key type, passed as the last constructor argument.
        var str: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    componentName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "componentName",
                        "componentName",
                        reader
                    )
                }

                1 -> {
                    // A null result here fails immediately, naming isMultiValue, instead of
                    // defaulting to false.
                    bool = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isMultiValue",
                        "isMultiValue",
                        reader
                    )
                }

                2 -> {
                    parameterName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "parameterName",
                        "parameterName",
                        reader
                    )
                }

                3 -> {
                    str = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Checks run in constructor order, so with several keys absent the first missing one is
        // reported; an object holding only type fails on componentName.
        if (componentName == null) {
            throw Util.missingProperty("componentName", "componentName", reader)
        }
        if (bool == null) {
            throw Util.missingProperty("isMultiValue", "isMultiValue", reader)
        }
        if (parameterName == null) {
            throw Util.missingProperty("parameterName", "parameterName", reader)
        }
        if (str == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        return Config(componentName, bool, parameterName, str)
    }

    override fun toJson(writer: JsonWriter, value: Config?) {
        // Nulls are refused rather than written; wrap the adapter with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("componentName")
        stringAdapter.toJson(writer, value.componentName)
        writer.name("isMultiValue")
        booleanAdapter.toJson(writer, value.isMultiValue)
        writer.name("parameterName")
        stringAdapter.toJson(writer, value.parameterName)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Config)"
    }

}
