/*
 * Converts a CatalogSearchDetailsDto to and from a JSON object with eight keys, with one adapter
 * field per value type, each looked up from Moshi in the constructor. The two product lists share
 * one adapter. fromJson collects each key into a nullable local as it appears, in any order, and
 * skips unknown keys. It then builds the object, throwing for any of the six required keys that
 * was null or absent. toJson writes all eight keys in a fixed order, using the JSON names rather
 * than the property names, for example "valueFacets" for filters.
 */
package com.melretro.data.search.catalogsearchproduct.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CatalogSearchDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogSearchDetailsDto>() {

    /**
     * The position of each name is the index selectName returns, so the cases 0 to 7 in fromJson
     * must follow this order; inserting a key here shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "catalogSearchProductOfferResults",
        "catalogSuggestionSearchProductOfferResults",
        "spellingSuggestion",
        "pagination",
        "valueFacets",
        "sort",
        "categoryTreeFilter",
        "searchKeywordRedirectResults"
    )

    /**
     * Used for both "catalogSearchProductOfferResults" and
     * "catalogSuggestionSearchProductOfferResults", since both decode to
     * List<CatalogSearchProductDto>.
     */
    private val catalogSearchProductListAdapter: JsonAdapter<List<CatalogSearchProductDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CatalogSearchProductDto::class.java
            ),
            emptySet(),
            "catalogSearchProductList"
        )
    /**
     * Typed as nullable because a missing or null spelling suggestion is allowed.
     */
    private val spellingSuggestionAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "spellingSuggestion"
        )
    private val paginationAdapter: JsonAdapter<PaginationDto> =
        moshi.adapter(
            PaginationDto::class.java,
            emptySet(),
            "pagination"
        )
    private val filtersAdapter: JsonAdapter<List<FilterGroupDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FilterGroupDto::class.java
            ),
            emptySet(),
            "filters"
        )
    private val sortAdapter: JsonAdapter<SortDto> =
        moshi.adapter(SortDto::class.java, emptySet(), "sort")
    /**
     * The property is nullable, so a null result from this adapter is stored without a check.
     */
    private val categoryTreeFilterAdapter: JsonAdapter<List<CategoryTreeFilter>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CategoryTreeFilter::class.java
            ),
            emptySet(),
            "categoryTreeFilter"
        )
    private val searchKeywordRedirectResultsAdapter: JsonAdapter<List<SearchKeywordRedirectResultDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SearchKeywordRedirectResultDto::class.java
            ),
            emptySet(),
            "searchKeywordRedirectResults"
        )

    /**
     * Each call starts with fresh locals, so the adapter keeps no state between calls.
     */
    override fun fromJson(reader: JsonReader): CatalogSearchDetailsDto {
        // Each local stays null until its key is seen. After the loop, null means the key was
        // absent, or, for the two optional fields only, that it held an explicit null.
        var catalogSearchProductList: List<CatalogSearchProductDto>? = null
        var catalogSuggestionSearchProductList: List<CatalogSearchProductDto>? = null
        var spellingSuggestion: String? = null
        var pagination: PaginationDto? = null
        var filters: List<FilterGroupDto>? = null
        var sort: SortDto? = null
        var categoryTreeFilter: List<CategoryTreeFilter>? = null
        var searchKeywordRedirectResults: List<SearchKeywordRedirectResultDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    catalogSearchProductList =
                        catalogSearchProductListAdapter.fromJson(reader)
                    // A JSON null for a required key throws immediately; the error names the
                    // Kotlin property first and the JSON key second.
                    if (catalogSearchProductList == null) {
                        throw Util.unexpectedNull(
                            "catalogSearchProductList",
                            "catalogSearchProductOfferResults",
                            reader
                        )
                    }
                }
                1 -> {
                    catalogSuggestionSearchProductList =
                        catalogSearchProductListAdapter.fromJson(reader)
                    if (catalogSuggestionSearchProductList == null) {
                        throw Util.unexpectedNull(
                            "catalogSuggestionSearchProductList",
                            "catalogSuggestionSearchProductOfferResults",
                            reader
                        )
                    }
                }
                // No null check: a JSON null simply leaves spellingSuggestion null.
                2 -> spellingSuggestion = spellingSuggestionAdapter.fromJson(reader)
                3 -> {
                    pagination = paginationAdapter.fromJson(reader)
                    if (pagination == null) {
                        throw Util.unexpectedNull("pagination", "pagination", reader)
                    }
                }
                // The JSON key is "valueFacets", but the property, and the first argument of the
                // error, is filters.
                4 -> {
                    filters = filtersAdapter.fromJson(reader)
                    if (filters == null) {
                        throw Util.unexpectedNull("filters", "valueFacets", reader)
                    }
                }
                5 -> {
                    sort = sortAdapter.fromJson(reader)
                    if (sort == null) {
                        throw Util.unexpectedNull("sort", "sort", reader)
                    }
                }
                // Like spellingSuggestion, this value is accepted as null or missing.
                6 -> categoryTreeFilter = categoryTreeFilterAdapter.fromJson(reader)
                7 -> {
                    searchKeywordRedirectResults =
                        searchKeywordRedirectResultsAdapter.fromJson(reader)
                    if (searchKeywordRedirectResults == null) {
                        throw Util.unexpectedNull(
                            "searchKeywordRedirectResults",
                            "searchKeywordRedirectResults",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their whole value, however deeply
                    // nested.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the caller's reader continues after this
        // object.
        reader.endObject()

        // Worked case: an object holding both product lists, pagination, valueFacets, sort and
        // searchKeywordRedirectResults but no other keys builds successfully, with
        // spellingSuggestion and categoryTreeFilter null. If "sort" is dropped from that input,
        // the sort argument throws missingProperty here.
        return CatalogSearchDetailsDto(
            catalogSearchProductList
                ?: throw Util.missingProperty(
                    "catalogSearchProductList",
                    "catalogSearchProductOfferResults",
                    reader
                ),
            catalogSuggestionSearchProductList
                ?: throw Util.missingProperty(
                    "catalogSuggestionSearchProductList",
                    "catalogSuggestionSearchProductOfferResults",
                    reader
                ),
            spellingSuggestion,
            pagination
                ?: throw Util.missingProperty("pagination", "pagination", reader),
            filters
                ?: throw Util.missingProperty("filters", "valueFacets", reader),
            sort ?: throw Util.missingProperty(
                "sort",
                "sort",
                reader
            ),
            categoryTreeFilter,
            searchKeywordRedirectResults
                ?: throw Util.missingProperty(
                    "searchKeywordRedirectResults",
                    "searchKeywordRedirectResults",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: CatalogSearchDetailsDto?) {
        // Only the whole value must be non-null; nullable fields are handed to their adapters as
        // they are.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, each name immediately before
        // its value, as JsonWriter requires inside an object.
        writer.name("catalogSearchProductOfferResults")
        catalogSearchProductListAdapter.toJson(writer, value.catalogSearchProductList)
        writer.name("catalogSuggestionSearchProductOfferResults")
        catalogSearchProductListAdapter.toJson(
            writer,
            value.catalogSuggestionSearchProductList
        )
        writer.name("spellingSuggestion")
        spellingSuggestionAdapter.toJson(writer, value.spellingSuggestion)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value.pagination)
        writer.name("valueFacets")
        filtersAdapter.toJson(writer, value.filters)
        writer.name("sort")
        sortAdapter.toJson(writer, value.sort)
        writer.name("categoryTreeFilter")
        categoryTreeFilterAdapter.toJson(writer, value.categoryTreeFilter)
        writer.name("searchKeywordRedirectResults")
        searchKeywordRedirectResultsAdapter.toJson(
            writer,
            value.searchKeywordRedirectResults
        )
        writer.endObject()
    }

    /**
     * The 45 is only an initial buffer size; the resulting text is
     * GeneratedJsonAdapter(CatalogSearchDetailsDto).
     */
    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("CatalogSearchDetailsDto").append(')')
        }

}
