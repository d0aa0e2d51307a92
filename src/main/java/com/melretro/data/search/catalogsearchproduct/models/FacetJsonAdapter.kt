package com.melretro.data.search.catalogsearchproduct.models

import np.JsonAdapter
import np.JsonReader
import np.JsonWriter
import np.Moshi
import np.Types
import pp.Util

internal class FacetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Facet>() {

    /**
     * The indices in the when-branches follow this list. Position 4 is the JSON key "values",
     * which fills filterValues.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "localizedName",
        "docCount",
        "config",
        "values",
        "activeValue",
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val docCountAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "docCount",
    )

    private val configAdapter: JsonAdapter<Config> = moshi.adapter(
        Config::class.java,
        emptySet(),
        "config",
    )

    /**
     * The third argument is the Kotlin property name, not the JSON key "values".
     */
    private val filterValuesAdapter: JsonAdapter<List<FilterValue>> = moshi.adapter(
        Types.d(List::class.java, FilterValue::class.java),
        emptySet(),
        "filterValues",
    )

    /**
     * Each element of activeValue must be a string for the list to parse.
     */
    private val activeValueAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.d(List::class.java, String::class.java),
        emptySet(),
        "activeValue",
    )

    override fun fromJson(reader: JsonReader): Facet {
        var name: String? = null
        var localizedName: String? = null
        var docCount: Int? = null
        var config: Config? = null
        var filterValues: List<FilterValue>? = null
        var activeValue: List<String>? = null

        reader.b()
        while (reader.K()) {
            when (reader.s0(options)) {
                -1 -> {
                    reader.u0()
                    reader.w0()
                }
                0 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.n("name", "name", reader)
                // localizedName reuses nameAdapter because it is another non-null String.
                1 -> localizedName = nameAdapter.fromJson(reader)
                    ?: throw Util.n("localizedName", "localizedName", reader)
                2 -> docCount = docCountAdapter.fromJson(reader)
                    ?: throw Util.n("docCount", "docCount", reader)
                3 -> config = configAdapter.fromJson(reader)
                    ?: throw Util.n("config", "config", reader)
                // The error gives both names, property filterValues and JSON key values, so a
                // failure can be traced to the payload key.
                4 -> filterValues = filterValuesAdapter.fromJson(reader)
                    ?: throw Util.n("filterValues", "values", reader)
                5 -> activeValue = activeValueAdapter.fromJson(reader)
                    ?: throw Util.n("activeValue", "activeValue", reader)
            }
        }
        reader.C()

        // All six fields are required. A missing key throws here, checked in the order they are
        // listed.
        return Facet(
            name = name ?: throw Util.h("name", "name", reader),
            localizedName = localizedName ?: throw Util.h("localizedName", "localizedName", reader),
            docCount = docCount ?: throw Util.h("docCount", "docCount", reader),
            config = config ?: throw Util.h("config", "config", reader),
            filterValues = filterValues ?: throw Util.h("filterValues", "values", reader),
            activeValue = activeValue ?: throw Util.h("activeValue", "activeValue", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Facet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.L("name")
        nameAdapter.toJson(writer, value_.name)
        writer.L("localizedName")
        nameAdapter.toJson(writer, value_.localizedName)
        writer.L("docCount")
        docCountAdapter.toJson(writer, value_.docCount)
        writer.L("config")
        configAdapter.toJson(writer, value_.config)
        // This writes the key "values" rather than "filterValues", so the output matches the input
        // format.
        writer.L("values")
        filterValuesAdapter.toJson(writer, value_.filterValues)
        writer.L("activeValue")
        activeValueAdapter.toJson(writer, value_.activeValue)
        writer.J()
    }

    override fun toString(): String {
        return buildString(27) { append("GeneratedJsonAdapter(Facet)") }
    }
}
