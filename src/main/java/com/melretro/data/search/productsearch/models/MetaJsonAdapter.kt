/*
 * Converts Meta to and from JSON with Moshi. fromJson delegates each nested value to a child
 * adapter: the KeywordRedirect adapter, List adapters for Facet and Sort, and a Pagination adapter
 * from another package. spellingSuggestion and keywordRedirect may be null or missing. facets,
 * pagination and sort throw when null, and throw again after the object closes if they never
 * appeared. toJson writes the same five keys in the order it reads them.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.melretro.data.pagination.Pagination

class MetaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Meta>() {
    /**
     * Each name's index here is its branch number in fromJson. For example, "pagination" is index
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "spellingSuggestion", "keywordRedirect", "facets", "pagination", "sort"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "spellingSuggestion"
    )

    /**
     * Typed nullable, so an absent redirect or a JSON null both become null instead of an error.
     */
    private val keywordRedirectAdapter: JsonAdapter<KeywordRedirect?> = moshi.adapter(
        KeywordRedirect::class.java, emptySet(), "keywordRedirect"
    )

    /**
     * The list itself is required, but an empty JSON array passes every check and yields an empty
     * list.
     */
    private val facetsAdapter: JsonAdapter<List<Facet>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Facet::class.java), emptySet(), "facets"
    )

    /**
     * Pagination comes from a separate package. Its own adapter decides what a valid pagination
     * object is.
     */
    private val paginationAdapter: JsonAdapter<Pagination> = moshi.adapter(
        Pagination::class.java, emptySet(), "pagination"
    )

    private val sortAdapter: JsonAdapter<List<Sort>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Sort::class.java), emptySet(), "sort"
    )

    override fun fromJson(reader: JsonReader): Meta {
        // All locals start null, so only keys still null after the loop count as missing. A
        // repeated key keeps its last value.
        var spellingSuggestion: String? = null
        var keywordRedirect: KeywordRedirect? = null
        var facets: List<Facet>? = null
        var pagination: Pagination? = null
        var sort: List<Sort>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Both optional fields accept null without any check.
                    spellingSuggestion = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    keywordRedirect = keywordRedirectAdapter.fromJson(reader)
                }

                2 -> {
                    // A JSON null for facets throws immediately, naming the facets key.
                    facets =
                        facetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facets", "facets", reader)
                }

                3 -> {
                    pagination =
                        paginationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pagination",
                            "pagination",
                            reader
                        )
                }

                4 -> {
                    sort =
                        sortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
                }

                -1 -> {
                    // Unknown keys are ignored. skipName is needed because selectName leaves an
                    // unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // facets, pagination and sort throw if they never appeared. The two optional fields are
        // passed through even when null.
        return Meta(
            spellingSuggestion = spellingSuggestion,
            keywordRedirect = keywordRedirect,
            facets = facets ?: throw Util.missingProperty("facets", "facets", reader),
            pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Meta?) {
        // Nullable writes require nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("spellingSuggestion")
        nullableStringAdapter.toJson(writer, value_.spellingSuggestion)

        writer.name("keywordRedirect")
        keywordRedirectAdapter.toJson(writer, value_.keywordRedirect)

        writer.name("facets")
        facetsAdapter.toJson(writer, value_.facets)

        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)

        writer.name("sort")
        sortAdapter.toJson(writer, value_.sort)

        writer.endObject()
    }

    /**
     * The capacity of 26 equals the 21 characters of the prefix plus the 5 of "Meta)".
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(")
        append("Meta)")
    }
}
