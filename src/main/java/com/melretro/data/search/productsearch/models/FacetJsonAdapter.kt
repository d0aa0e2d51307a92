package com.melretro.data.search.productsearch.models

import Ai.JsonAdapter
import Ai.JsonWriter
import Ai.JsonReader
import Ai.Moshi
import Ai.Types
import Ci.Util

/**
 * Adapter for Facet. All six keys are required and non-null, and Config and FilterValue are
 * decoded by their own adapters.
 */
class FacetJsonAdapter(moshi: Moshi) : JsonAdapter<Facet>() {
    /**
     * Branch numbers below are positions in this list; reordering it without the when branches
     * misassigns fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.a(
        "name", "localizedName", "docCount",
        "config", "values", "activeValue"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.b(java.lang.String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.b(Integer.TYPE, emptySet(), "docCount")
    private val configAdapter: JsonAdapter<Config> = moshi.b(Config::class.java, emptySet(), "config")
    /**
     * The name "filterValues" is the property name used in error messages. The JSON key stays
     * "values".
     */
    private val filterValuesAdapter: JsonAdapter<List<FilterValue>> =
        moshi.b(Types.d(List::class.java, FilterValue::class.java), emptySet(), "filterValues")
    private val activeValueAdapter: JsonAdapter<List<String>> =
        moshi.b(
            Types.d(
                List::class.java,
                java.lang.String::class.java
            ), emptySet(), "activeValue"
        )

    override fun fromJson(reader: JsonReader): Facet {
        reader.j()
        var integer: Int? = null
        var name: String? = null
        var localizedName: String? = null
        var config: Config? = null
        var values: List<FilterValue>? = null
        var activeValues: List<String>? = null
        while (reader.t()) {
            when (reader.p0(options)) {
                -1 -> {
                    // An unknown key is skipped along with its whole value, including nested
                    // objects.
                    reader.t0()
                    reader.x0()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.m(
                        "name",
                        "name",
                        reader
                    )
                }

                1 -> {
                    localizedName = stringAdapter.fromJson(reader) ?: throw Util.m(
                        "localizedName", "localizedName",
                        reader
                    )
                }

                2 -> {
                    integer = intAdapter.fromJson(reader) ?: throw Util.m(
                        "docCount", "docCount",
                        reader
                    )
                }

                3 -> {
                    config = configAdapter.fromJson(reader) ?: throw Util.m(
                        "config", "config",
                        reader
                    )
                }

                4 -> {
                    // The error names both the property and the JSON key, so "filterValues" and
                    // "values" differ here.
                    values = filterValuesAdapter.fromJson(reader) ?: throw Util.m(
                        "filterValues",
                        "values", reader
                    )
                }

                5 -> {
                    activeValues = activeValueAdapter.fromJson(reader) ?: throw Util.m(
                        "activeValue", "activeValue",
                        reader
                    )
                }
            }
        }
        // Missing-key checks run only after the object is fully read, in constructor order, and
        // report the first one absent.
        reader.l()
        if (name == null) {
            throw Util.g("name", "name", reader)
        }
        if (localizedName == null) {
            throw Util.g("localizedName", "localizedName", reader)
        }
        if (integer == null) {
            throw Util.g("docCount", "docCount", reader)
        }
        if (config == null) {
            throw Util.g("config", "config", reader)
        }
        if (values == null) {
            throw Util.g("filterValues", "values", reader)
        }
        if (activeValues == null) {
            throw Util.g("activeValue", "activeValue", reader)
        }
        return Facet(name, localizedName, integer, config, values, activeValues)
    }

    override fun toJson(
        writer: JsonWriter,
        value: Facet?
    ) {
        // A null Facet is refused here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.j()
        writer.t("name")
        stringAdapter.toJson(writer, value.name)
        writer.t("localizedName")
        stringAdapter.toJson(writer, value.localizedName)
        writer.t("docCount")
        intAdapter.toJson(writer, value.docCount)
        writer.t("config")
        configAdapter.toJson(writer, value.config)
        // The JSON key is written as "values" to match what fromJson reads, not the property name.
        writer.t("values")
        filterValuesAdapter.toJson(writer, value.filterValues)
        writer.t("activeValue")
        activeValueAdapter.toJson(writer, value.activeValue)
        writer.l()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Facet)"
    }

}
