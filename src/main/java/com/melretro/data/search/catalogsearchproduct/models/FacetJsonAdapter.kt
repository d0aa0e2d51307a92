/*
 * Converts JSON objects to and from Facet. fromJson reads the six keys in any order, delegating
 * the nested config object to a Config adapter and the two arrays to list adapters, all from the
 * same Moshi instance. Unknown keys are skipped, and the Facet is built only after the object
 * closes, throwing if any key is missing or null. toJson writes the six keys in a fixed order,
 * using "values" for the filterValues property.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FacetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Facet>() {

    /**
     * The when in fromJson relies on these positions, so index 4 is the JSON key "values", not the
     * property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "localizedName",
        "docCount",
        "config",
        "values",
        "activeValue",
    )

    /**
     * Shared by name and localizedName, both unqualified Strings.
     */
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

    /**
     * Nested config objects are decoded by Moshi's adapter for Config.
     */
    private val configAdapter: JsonAdapter<Config> = moshi.adapter(
        Config::class.java,
        emptySet(),
        "config",
    )

    /**
     * The "filterValues" here is the property name; the JSON key it is read from is "values" in
     * options.
     */
    private val filterValuesAdapter: JsonAdapter<List<FilterValue>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FilterValue::class.java),
        emptySet(),
        "filterValues",
    )

    private val activeValueAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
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

        reader.beginObject()
        while (reader.hasNext()) {
            // Each matched index stores one field; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> localizedName = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("localizedName", "localizedName", reader)
                2 -> docCount = docCountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("docCount", "docCount", reader)
                3 -> config = configAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("config", "config", reader)
                // The error names both the property filterValues and the JSON key values so a
                // failure can be traced to the payload.
                4 -> filterValues = filterValuesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("filterValues", "values", reader)
                5 -> activeValue = activeValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("activeValue", "activeValue", reader)
            }
        }
        reader.endObject()

        // Any key absent from the object throws. For example, omitting "activeValue" while giving
        // the other five keys fails only on activeValue.
        return Facet(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            localizedName = localizedName ?: throw Util.missingProperty("localizedName", "localizedName", reader),
            docCount = docCount ?: throw Util.missingProperty("docCount", "docCount", reader),
            config = config ?: throw Util.missingProperty("config", "config", reader),
            filterValues = filterValues ?: throw Util.missingProperty("filterValues", "values", reader),
            activeValue = activeValue ?: throw Util.missingProperty("activeValue", "activeValue", reader),
        )
    }

    /**
     * Null values are rejected; use nullSafe to permit them.
     */
    override fun toJson(writer: JsonWriter, value_: Facet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("localizedName")
        nameAdapter.toJson(writer, value_.localizedName)
        writer.name("docCount")
        docCountAdapter.toJson(writer, value_.docCount)
        writer.name("config")
        configAdapter.toJson(writer, value_.config)
        // Writes the JSON key "values", matching what fromJson reads, so output parses back.
        writer.name("values")
        filterValuesAdapter.toJson(writer, value_.filterValues)
        writer.name("activeValue")
        activeValueAdapter.toJson(writer, value_.activeValue)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(27) { append("GeneratedJsonAdapter(Facet)") }
    }
}
