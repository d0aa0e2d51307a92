/*
 * Converts FilterGroupDto to and from JSON with Moshi, renaming the keys values, activeValue and
 * config to filters, activeFilters and configuration. fromJson reads one object key by key into
 * nullable locals and passes each value to a child adapter fetched from the Moshi instance at
 * construction. Only after the closing brace does it build the DTO, because only then can it tell
 * which required keys never appeared. toJson writes the same five keys in a fixed order with the
 * same child adapters, so its output uses the key names fromJson accepts.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterGroupDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterGroupDto>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * without renumbering the branches puts values in the wrong properties. For example, "values"
     * is index 2 and lands in filters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "localizedName", "values", "activeValue", "config"
    )

    /**
     * A single String adapter serves both name and localizedName; the last argument only labels
     * the adapter for error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    private val filtersAdapter: JsonAdapter<List<FilterDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FilterDto::class.java), emptySet(), "filters"
    )

    /**
     * Unlike the other adapters, its result is allowed to be null, because activeValue is the one
     * optional key.
     */
    private val activeFiltersAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "activeFilters"
    )

    private val configurationAdapter: JsonAdapter<FilterConfigDto> = moshi.adapter(
        FilterConfigDto::class.java, emptySet(), "configuration"
    )

    override fun fromJson(reader: JsonReader): FilterGroupDto {
        // Every local starts null so that, after the loop, null means "key never seen". A key that
        // appears twice keeps its last value.
        var name: String? = null
        var localizedName: String? = null
        var filters: List<FilterDto>? = null
        var activeFilters: List<String>? = null
        var configuration: FilterConfigDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key fails here, at the reader's current
                    // path, instead of waiting for the missing-key check below.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                }

                1 -> {
                    localizedName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "localizedName",
                            "localizedName",
                            reader
                        )
                }

                2 -> {
                    filters =
                        filtersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "filters",
                            "values",
                            reader
                        )
                }

                3 -> {
                    // Both an explicit null and a missing activeValue key leave activeFilters
                    // null, so the two cases cannot be told apart after parsing.
                    activeFilters = activeFiltersAdapter.fromJson(reader)
                }

                4 -> {
                    configuration =
                        configurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "configuration",
                            "config",
                            reader
                        )
                }

                -1 -> {
                    // selectName does not consume an unmatched name, so the name has to be skipped
                    // before its value. Unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws here, naming both the Kotlin property and its
        // JSON key. For example, filters is reported together with the key values.
        return FilterGroupDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            localizedName = localizedName
                ?: throw Util.missingProperty("localizedName", "localizedName", reader),
            filters = filters ?: throw Util.missingProperty("filters", "values", reader),
            activeFilters = activeFilters,
            configuration = configuration
                ?: throw Util.missingProperty("configuration", "config", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FilterGroupDto?) {
        // A null value cannot be written by this adapter itself; callers that need null support
        // have to wrap it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("localizedName")
        stringAdapter.toJson(writer, value_.localizedName)

        writer.name("values")
        filtersAdapter.toJson(writer, value_.filters)

        writer.name("activeValue")
        activeFiltersAdapter.toJson(writer, value_.activeFilters)

        writer.name("config")
        configurationAdapter.toJson(writer, value_.configuration)

        writer.endObject()
    }

    /**
     * The capacity of 36 equals the 21 characters of the first string plus the 15 of the second.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("FilterGroupDto)")
    }
}
