package com.melretro.data.search.productsearch.models

import Ai.JsonAdapter
import Ai.JsonWriter
import Ai.JsonReader
import Ai.Moshi
import Ci.Util

/**
 * Adapter for FilterDto. The keys "value" and "docCount" are required and non-null, and unknown
 * keys are skipped.
 */
class FilterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FilterDto>() {
    /**
     * Branch 0 is "value" and branch 1 is "docCount", matching this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("value", "docCount")
    private val stringAdapter: JsonAdapter<String> =
        moshi.b(java.lang.String::class.java, emptySet(), "value")
    private val intAdapter: JsonAdapter<Int> = moshi.b(Integer.TYPE, emptySet(), "docCount")
    override fun fromJson(reader: JsonReader): FilterDto {
        reader.j()
        var integer: Int? = null
        var value: String? = null
        while (reader.t()) {
            when (reader.p0(options)) {
                -1 -> {
                    reader.t0()
                    reader.x0()
                }

                0 -> {
                    // Errors name the property "value__" alongside the JSON key "value".
                    value = stringAdapter.fromJson(reader) ?: throw Util.m(
                        "value__",
                        "value",
                        reader
                    )
                }

                1 -> {
                    integer = intAdapter.fromJson(reader) ?: throw Util.m(
                        "docCount",
                        "docCount", reader
                    )
                }
            }
        }
        reader.l()
        // Checked after the loop, so a missing "value" is reported before a missing docCount.
        if (value == null) {
            throw Util.g("value__", "value", reader)
        }
        if (integer == null) {
            throw Util.g("docCount", "docCount", reader)
        }
        return FilterDto(value, integer)
    }

    override fun toJson(writer: JsonWriter, value: FilterDto?) {
        // Null is refused rather than written, so nullable writes need a null-safe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.j()
        writer.t("value")
        stringAdapter.toJson(writer, value.value)
        writer.t("docCount")
        intAdapter.toJson(writer, value.docCount)
        writer.l()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FilterDto)"
    }

}
