package com.melretro.data.search.catalogsearchproduct.models

import np.JsonAdapter
import np.JsonReader
import np.JsonWriter
import np.Moshi
import pp.Util

internal class ConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Config>() {

    /**
     * The order of these keys fixes the indices 0 to 3 that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "componentName",
        "isMultiValue",
        "parameterName",
        "type",
    )

    /**
     * This one String adapter serves componentName, parameterName and type, since all three are
     * plain non-null strings.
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

        reader.b()
        while (reader.K()) {
            when (reader.s0(options)) {
                -1 -> {
                    reader.u0()
                    reader.w0()
                }
                // A present key holding null throws here, while a key that never appears throws
                // only when Config is built below.
                0 -> componentName = componentNameAdapter.fromJson(reader)
                    ?: throw Util.n("componentName", "componentName", reader)
                1 -> isMultiValue = isMultiValueAdapter.fromJson(reader)
                    ?: throw Util.n("isMultiValue", "isMultiValue", reader)
                2 -> parameterName = componentNameAdapter.fromJson(reader)
                    ?: throw Util.n("parameterName", "parameterName", reader)
                3 -> type = componentNameAdapter.fromJson(reader)
                    ?: throw Util.n("type", "type", reader)
            }
        }
        reader.C()

        return Config(
            componentName = componentName ?: throw Util.h("componentName", "componentName", reader),
            isMultiValue = isMultiValue ?: throw Util.h("isMultiValue", "isMultiValue", reader),
            parameterName = parameterName ?: throw Util.h("parameterName", "parameterName", reader),
            type = type ?: throw Util.h("type", "type", reader),
        )
    }

    /**
     * A null value is rejected, so nullable Config fields need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: Config?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.L("componentName")
        componentNameAdapter.toJson(writer, value_.componentName)
        writer.L("isMultiValue")
        isMultiValueAdapter.toJson(writer, value_.isMultiValue)
        writer.L("parameterName")
        componentNameAdapter.toJson(writer, value_.parameterName)
        writer.L("type")
        componentNameAdapter.toJson(writer, value_.type)
        writer.J()
    }

    override fun toString(): String {
        return buildString(28) { append("GeneratedJsonAdapter(Config)") }
    }
}
