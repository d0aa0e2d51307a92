package com.melretro.data.search.productsearch.models

import Ai.JsonAdapter
import Ai.JsonWriter
import Ai.JsonReader
import Ai.Moshi
import Ci.Util

/**
 * Adapter for Config. All four keys are required and must not be JSON null. Unknown keys are
 * skipped.
 */
class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {
    /**
     * Branch numbers in fromJson are positions in this list, so keep both in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.a("componentName", "isMultiValue", "parameterName", "type")
    /**
     * One string adapter serves componentName, parameterName and type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.b(String::class.java, emptySet(), "componentName")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.b(java.lang.Boolean.TYPE, emptySet(), "isMultiValue")

    override fun fromJson(reader: JsonReader): Config {
        reader.j()
        var bool: Boolean? = null
        var componentName: String? = null
        var parameterName: String? = null
        var str: String? = null
        while (reader.t()) {
            when (reader.p0(options)) {
                -1 -> {
                    // An unknown key and its value are both skipped, so extra server fields do not
                    // break decoding.
                    reader.t0()
                    reader.x0()
                }

                0 -> {
                    componentName = stringAdapter.fromJson(reader) ?: throw Util.m(
                        "componentName",
                        "componentName",
                        reader
                    )
                }

                1 -> {
                    bool = booleanAdapter.fromJson(reader) ?: throw Util.m(
                        "isMultiValue",
                        "isMultiValue",
                        reader
                    )
                }

                2 -> {
                    parameterName = stringAdapter.fromJson(reader) ?: throw Util.m(
                        "parameterName",
                        "parameterName",
                        reader
                    )
                }

                3 -> {
                    // The JSON key "type" is held in str and becomes Config.type.
                    str = stringAdapter.fromJson(reader) ?: throw Util.m(
                        "type",
                        "type",
                        reader
                    )
                }
            }
        }
        reader.l()
        // These checks run after the loop and report the first absent key, in constructor order.
        if (componentName == null) {
            throw Util.g("componentName", "componentName", reader)
        }
        if (bool == null) {
            throw Util.g("isMultiValue", "isMultiValue", reader)
        }
        if (parameterName == null) {
            throw Util.g("parameterName", "parameterName", reader)
        }
        if (str == null) {
            throw Util.g("type", "type", reader)
        }
        return Config(componentName, bool, parameterName, str)
    }

    override fun toJson(writer: JsonWriter, value: Config?) {
        // Null is refused here; writing a nullable Config needs a null-safe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.j()
        writer.t("componentName")
        stringAdapter.toJson(writer, value.componentName)
        writer.t("isMultiValue")
        booleanAdapter.toJson(writer, value.isMultiValue)
        writer.t("parameterName")
        stringAdapter.toJson(writer, value.parameterName)
        writer.t("type")
        stringAdapter.toJson(writer, value.type)
        writer.l()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Config)"
    }

}
