package com.melretro.data.search.productsearch.models

import Ai.JsonAdapter
import Ai.JsonWriter
import Ai.JsonReader
import Ai.Moshi
import Ci.Util

/**
 * Adapter for FilterConfigDto with two required, non-null keys.
 */
class FilterConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FilterConfigDto>() {
    /**
     * Branch numbers in fromJson follow this order: 0 is parameterName and 1 is isMultiValued.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.a("parameterName", "isMultiValued")
    private val stringAdapter: JsonAdapter<String> =
        moshi.b(String::class.java, emptySet(), "parameterName")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.b(java.lang.Boolean.TYPE, emptySet(), "isMultiValued")

    override fun fromJson(reader: JsonReader): FilterConfigDto {
        reader.j()
        var bool: Boolean? = null
        var parameterName: String? = null
        while (reader.t()) {
            when (reader.p0(options)) {
                -1 -> {
                    reader.t0()
                    // Unknown keys are skipped with their values.
                    reader.x0()
                }

                0 -> {
                    parameterName = stringAdapter.fromJson(reader) ?: throw Util.m(
                        "parameterName", "parameterName",
                        reader
                    )
                }

                1 -> {
                    bool = booleanAdapter.fromJson(reader) ?: throw Util.m(
                        "isMultiValued",
                        "isMultiValued", reader
                    )
                }
            }
        }
        reader.l()
        // The copies into new locals feed the constructor after the null checks.
        var parameterName2 = parameterName
        if (parameterName2 == null) {
            throw Util.g("parameterName", "parameterName", reader)
        }
        var bool2 = bool
        if (bool2 == null) {
            throw Util.g("isMultiValued", "isMultiValued", reader)
        }
        return FilterConfigDto(parameterName2,bool2)
    }

    override fun toJson(writer: JsonWriter, value: FilterConfigDto?) {
        // A null value is rejected, so nullable writes need a null-safe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.j()
        writer.t("parameterName")
        stringAdapter.toJson(writer, value.parameterName)
        writer.t("isMultiValued")
        // The Boolean is boxed before being passed to the adapter.
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value.isMultiValued))
        writer.l()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FilterConfigDto)"
    }

}
