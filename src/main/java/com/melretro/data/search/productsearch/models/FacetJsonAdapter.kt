/*
 * Maps Facet objects to and from JSON. The nested config object goes to a Config adapter, and the
 * values and activeValue arrays go to list adapters, all obtained from Moshi at construction.
 * fromJson accepts the six keys in any order, skips unknown ones and keeps the last value seen for
 * each key. After the object closes it throws if any key was absent. toJson writes the six keys in
 * a fixed order, using the JSON key values for the filterValues property, so its output can be
 * read back by fromJson.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FacetJsonAdapter(moshi: Moshi) : JsonAdapter<Facet>() {
    /**
     * Each name's position is the index the when branches test, so values must stay at index 4 to
     * land in filterValues.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "localizedName", "docCount",
        "config", "values", "activeValue"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(java.lang.String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "docCount")
    private val configAdapter: JsonAdapter<Config> = moshi.adapter(Config::class.java, emptySet(), "config")
    /**
     * Each array element is decoded by the adapter Moshi provides for FilterValue; an empty array
     * gives an empty list, not a failure.
     */
    private val filterValuesAdapter: JsonAdapter<List<FilterValue>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FilterValue::class.java), emptySet(), "filterValues")
    /**
     * activeValue must be a JSON array; a bare string for it is rejected by the list adapter.
     */
    private val activeValueAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                java.lang.String::class.java
            ), emptySet(), "activeValue"
        )

    override fun fromJson(reader: JsonReader): Facet {
        reader.beginObject()
        var integer: Int? = null
        var name: String? = null
        var localizedName: String? = null
        var config: Config? = null
        var values: List<FilterValue>? = null
        var activeValues: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }

                1 -> {
                    localizedName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "localizedName", "localizedName",
                        reader
                    )
                }

                2 -> {
                    integer = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "docCount", "docCount",
                        reader
                    )
                }

                3 -> {
                    // A JSON null for config fails here. A present object is fully read by the
                    // Config adapter, so its own missing keys surface as errors from that adapter.
                    config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "config", "config",
                        reader
                    )
                }

                4 -> {
                    // Errors report the Kotlin property filterValues together with the JSON key
                    // values, since the two names differ.
                    values = filterValuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "filterValues",
                        "values", reader
                    )
                }

                5 -> {
                    activeValues = activeValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "activeValue", "activeValue",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Checks follow constructor order, so the first absent key in that order is the one
        // reported.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (localizedName == null) {
            throw Util.missingProperty("localizedName", "localizedName", reader)
        }
        if (integer == null) {
            throw Util.missingProperty("docCount", "docCount", reader)
        }
        if (config == null) {
            throw Util.missingProperty("config", "config", reader)
        }
        if (values == null) {
            throw Util.missingProperty("filterValues", "values", reader)
        }
        if (activeValues == null) {
            throw Util.missingProperty("activeValue", "activeValue", reader)
        }
        return Facet(name, localizedName, integer, config, values, activeValues)
    }

    override fun toJson(
        writer: JsonWriter,
        value: Facet?
    ) {
        // Null is refused rather than written as JSON null; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("localizedName")
        stringAdapter.toJson(writer, value.localizedName)
        writer.name("docCount")
        intAdapter.toJson(writer, value.docCount)
        writer.name("config")
        configAdapter.toJson(writer, value.config)
        writer.name("values")
        filterValuesAdapter.toJson(writer, value.filterValues)
        writer.name("activeValue")
        activeValueAdapter.toJson(writer, value.activeValue)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Facet)"
    }

}
