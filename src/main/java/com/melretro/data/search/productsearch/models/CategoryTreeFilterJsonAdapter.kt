/*
 * Converts between JSON objects and CategoryTreeFilter nodes with Moshi. Each node carries a name,
 * a document count, a category key, a selection flag and a list of child nodes. The field adapters
 * are fetched from the Moshi instance once, at construction, and reused by both fromJson and
 * toJson. fromJson reads the keys in any order into nullable locals and builds the node only after
 * the object closes, failing if any of the five keys was absent. toJson writes all five keys in a
 * fixed order.
 */
package com.melretro.data.search.productsearch.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryTreeFilterJsonAdapter(moshi: Moshi): JsonAdapter<CategoryTreeFilter>() {
    /**
     * The order of these names fixes the index selectName returns and the when branches in
     * fromJson test. Reordering them without renumbering the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "docCount", "categoryKey", "isSelected", "children")
    /**
     * One String adapter serves both name and categoryKey; the last argument only labels the
     * lookup in error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(java.lang.String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "docCount")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isSelected")
    /**
     * Each child object is decoded by the adapter Moshi supplies for CategoryTreeFilter, so
     * nesting of any depth is read recursively, stopping at empty children arrays.
     */
    private val listAdapter: JsonAdapter<List<CategoryTreeFilter>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CategoryTreeFilter::class.java
            ), emptySet(), "children"
        )

    override fun fromJson(reader: JsonReader): CategoryTreeFilter {
        reader.beginObject()
        var integer: Int? = null
        var bool: Boolean? = null
        var name: String? = null
        var categoryKey: String? = null
        var children: List<CategoryTreeFilter>? = null
        // A key that appears twice overwrites its earlier local, so the last occurrence wins.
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
                    integer = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "docCount",
                        "docCount",
                        reader
                    )
                }

                2 -> {
                    categoryKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categoryKey",
                        "categoryKey",
                        reader
                    )
                }

                3 -> {
                    // A null result for the flag fails at once, naming isSelected, rather than
                    // defaulting to false.
                    bool = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSelected",
                        "isSelected",
                        reader
                    )
                }

                4 -> {
                    children = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "children",
                        "children",
                        reader
                    )
                }

            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so a key may sit anywhere in the object. The
        // checks run in constructor order, so with both name and children absent the error names
        // name.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (integer == null) {
            throw Util.missingProperty("docCount", "docCount", reader)
        }
        if (categoryKey == null) {
            throw Util.missingProperty("categoryKey", "categoryKey", reader)
        }
        if (bool == null) {
            throw Util.missingProperty("isSelected", "isSelected", reader)
        }
        if (children == null) {
            throw Util.missingProperty("children", "children", reader)
        }
        return CategoryTreeFilter(name, integer, categoryKey, bool, children)
    }

    override fun toJson(
        writer: JsonWriter,
        value: CategoryTreeFilter?
    ) {
        // Null is refused rather than written as JSON null; wrapping the adapter with nullSafe()
        // is the way to emit nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("docCount")
        intAdapter.toJson(writer, value.docCount)
        writer.name("categoryKey")
        stringAdapter.toJson(writer, value.categoryKey)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.name("children")
        listAdapter.toJson(writer, value.children)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CategoryTreeFilter)"
    }
}
